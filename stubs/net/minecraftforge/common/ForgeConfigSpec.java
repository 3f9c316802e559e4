// Stand-in for Forge 43 (Minecraft 1.19.2): a config spec, read from and written to its TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Writes the file with the defaults when it is missing, then reads every value from it. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            // Only a missing file gets the defaults; Forge also adds back keys missing from an
            // existing file.
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                for (ConfigValue<?> value : values) {
                    config.set(value.path, value.defaultValue);
                    config.setComment(value.path, value.comment);
                }
                config.save();
            }
            config.load();
            values.forEach(value -> value.read(config.get(value.path)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final String comment;
        private T value;

        private ConfigValue(String path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.value = defaultValue;
        }

        /** A stored value of another type than the default's reads as the default. */
        @SuppressWarnings("unchecked")
        private void read(Object stored) {
            // A missing or wrong-typed entry falls back in memory only, while Forge writes the
            // corrected value to the file.
            value = stored != null && stored.getClass() == defaultValue.getClass() ? (T) stored : defaultValue;
        }

        @Override
        public T get() {
            return value;
        }
    }
}
