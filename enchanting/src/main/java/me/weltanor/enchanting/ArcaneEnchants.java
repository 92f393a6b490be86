/*
 * Bukkit plugin entry point that, on enable, writes default config values to disk, starts the
 * enchant command handler and binds three commands, then builds the list of active effects from
 * two config flags. reloadAE rereads the config and cycles the plugin through disable and enable
 * on this same instance, so onEnable runs again and rebuilds all of this state.
 */
package me.weltanor.enchanting;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.weltanor.enchanting.commands.Information;
import me.weltanor.enchanting.commands.ListEnchants;
import me.weltanor.enchanting.commands.MainEnchants;
import me.weltanor.enchanting.util.AEEffect;

import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.java.JavaPlugin;

public class ArcaneEnchants extends JavaPlugin
{
    public Logger log = Logger.getLogger("Minecraft");

    /**
     * Filled only by setupEffects; getActiveEffects returns this live list itself, not a copy.
     */
    private List<AEEffect> effects = new ArrayList<>();

    public List<AEEffect> getActiveEffects()
    {
        return effects;
    }

    public void setupEffects()
    {
        // Cleared first because reloadAE reruns onEnable on this same instance; without it each
        // reload would append ENDER or POTION again.
        effects.clear();

        if (getConfig().getBoolean("effect.ender"))
        {
            effects.add(AEEffect.ENDER);
        }

        if (getConfig().getBoolean("effect.potion"))
        {
            effects.add(AEEffect.POTION);
        }
    }

    @Override
    public void onDisable()
    {
        log.info("---------------------------------------------------");
        log.info("|******** [ArcaneEnchants] POOF! Vanished! ********|");
        log.info("---------------------------------------------------");
        saveConfig();
    }

    @Override
    public void onEnable()
    {
        log.info("---------------------------------------------------");
        log.info("|******** [ArcaneEnchants] BANG! Enabled! ********|");
        log.info("---------------------------------------------------");
        getConfig().options().copyDefaults(true);
        saveConfig();
        MainEnchants mainEnchants = new MainEnchants(this);
        mainEnchants.startup();
        getCommand("enchant").setExecutor(mainEnchants);
        getCommand("enchants").setExecutor(new ListEnchants());
        getCommand("arcaneenchants").setExecutor(new Information(this));

        setupEffects();
        log.info("[ArcaneEnchants] Loaded enchantments successfully.");
        log.info("[ArcaneEnchants] Effects being used: " + effects);
    }

    public void reloadAE()
    {
        PluginLoader loader = getPluginLoader();
        // The config is reread before disabling, so the save in onDisable writes the freshly
        // loaded values rather than in-memory edits.
        reloadConfig();
        loader.disablePlugin(this);
        loader.enablePlugin(this);
        log.info("[ArcaneEnchants] Reloaded!");
    }
}
