package com.tormenia.mysticalitems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import standin.Launcher;

/** Loads the mod through the stand-in's launcher, as a client, and builds worlds for the tests. */
abstract class ModTest {
    /**
     * Holds the config file's text from before the first edit in a test; restoreConfig writes it
     * back.
     */
    private static String savedConfig;

    @BeforeAll
    static void loadMod() throws Exception {
        Launcher.load(true);
    }

    static Path configFile() {
        return Launcher.configFile(ModLoadingContext.get().configs.get(0));
    }

    /** Edits a value in the config file and has the host reload it; the file is restored after the test. */
    static void setConfig(String key, Object value) throws IOException {
        String text = Files.readString(configFile());
        // Only the first edit in a test is saved, so after several edits the file still returns to
        // its text from before all of them.
        if (savedConfig == null) {
            savedConfig = text;
        }
        // The key is used inside a regex. (?m) makes ^ and $ match each line. A key that is not in
        // the file leaves the text unchanged and raises no error.
        Files.writeString(configFile(), text.replaceAll("(?m)^" + key + " = .*$", key + " = " + value));
        Launcher.loadConfigs();
    }

    @AfterEach
    void restoreConfig() throws IOException {
        // A test that edited nothing needs no write and no reload.
        if (savedConfig != null) {
            Files.writeString(configFile(), savedConfig);
            savedConfig = null;
            Launcher.loadConfigs();
        }
    }

    static <T extends Entity> T spawn(Level level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    static Mob zombie(Level level, double x, double z) {
        return spawn(level, EntityType.ZOMBIE.m_20615_(level), x, 64, z);
    }

    /** A player at (0.5, 64, 0.5) facing south, holding the stack. */
    static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer player = spawn(level, new ServerPlayer(level), 0.5, 64, 0.5);
        player.m_150109_().items.set(0, held);
        return player;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
