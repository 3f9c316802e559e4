// Stand-in for Forge's mod loader and the game's start: loads the mod once per JVM, prints what it registered, or runs data generation.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import top.theillusivec4.curios.api.CuriosApi;

public final class Launcher {
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final List<Class<?>> CLIENT_SUBSCRIBERS = new ArrayList<>();
    private static String modId;
    private static Object mod;
    private static boolean clientLoaded;

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("client");
        load(client);
        if (args.length > 1 && args[0].equals("data")) {
            generateData(Path.of(args[1]));
            System.out.println("Data generated into " + Path.of(args[1]).toAbsolutePath());
            return;
        }
        System.out.println("Loaded " + modId + ": " + mod.getClass().getName());
        System.out.println("Items:");
        print(ForgeRegistries.ITEMS);
        System.out.println("Effects:");
        print(ForgeRegistries.MOB_EFFECTS);
        System.out.println("Entity types:");
        print(ForgeRegistries.ENTITY_TYPES);
        for (CreativeModeTab tab : CreativeModeTab.TABS) {
            System.out.println("Creative tab " + tab.m_40786_().getString() + ":");
            tab.items().forEach(stack -> System.out.println("  " + stack));
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = configFile(config);
            System.out.println("Config " + file.toAbsolutePath() + ":");
            System.out.println(Files.readString(file));
        }
        if (client) {
            System.out.println("Renderers:");
            RENDERERS.forEach((type, renderer) -> System.out.println("  " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " -> " + renderer.getClass().getName()));
        }
    }

    private static <T> void print(ForgeRegistry<T> registry) {
        registry.getKeys().stream().filter(key -> key.namespace().equals(modId)).forEach(key -> System.out.println("  " + key));
    }

    /** Constructs the mod, registers its subscribers, loads its configs, then fires the registry, setup and IMC events; with client, also the renderers. */
    public static synchronized Object load(boolean client) throws Exception {
        if (mod == null) {
            modId = readModId();
            ModLoadingContext.get().modId = modId;
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            List<Class<?>> classes = modClasses();
            Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
            mod = modClass.getConstructor().newInstance();
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber that leaves modid empty is skipped here; Forge assigns it to the
                // mod it was found in.
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    // A subscriber listing the dedicated server is registered even when loading as
                    // client; Forge registers only those listing the running side.
                    if (List.of(subscriber.value()).contains(Dist.DEDICATED_SERVER)) {
                        busOf(subscriber).register(type);
                    } else {
                        CLIENT_SUBSCRIBERS.add(type);
                    }
                }
            }
            loadConfigs();
            for (ForgeRegistry<?> registry : List.of(ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES)) {
                modBus.post(new RegisterEvent(registry));
            }
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new InterModEnqueueEvent());
            CuriosApi.processIMC();
        }
        if (client && !clientLoaded) {
            clientLoaded = true;
            CLIENT_SUBSCRIBERS.forEach(type -> busOf(type.getAnnotation(Mod.EventBusSubscriber.class)).register(type));
            EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
            FMLJavaModLoadingContext.get().getModEventBus().post(event);
            event.providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
        }
        return mod;
    }

    private static IEventBus busOf(Mod.EventBusSubscriber subscriber) {
        return subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS;
    }

    /** Loads, or reloads, every config the mod registered from the game folder's config folder. */
    public static void loadConfigs() {
        // Every type is read from the game folder's config folder; Forge reads server configs from
        // each world's serverconfig folder, at server start.
        ModLoadingContext.get().configs.forEach(config -> config.spec().load(configFile(config)));
    }

    public static Path configFile(ModConfig config) {
        return Path.of(System.getProperty("standin.gameDir", "run"), "config", config.fileName());
    }

    public static void generateData(Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator));
        generator.run();
    }

    private static URL modsToml() {
        return Launcher.class.getResource("/META-INF/mods.toml");
    }

    private static String readModId() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(modsToml().openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = TomlFormat.instance().createParser().parse(reader).get("mods");
            // Only the first mods entry is read; Forge loads every entry.
            return mods.get(0).get("modId");
        }
    }

    /** The classes beside META-INF/mods.toml, outside the stand-in's own packages. */
    private static List<Class<?>> modClasses() throws IOException {
        Path root;
        try {
            root = Path.of(modsToml().toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                // Mod classes under these package prefixes are never found; Forge scans every
                // class of the mod file.
                if (!name.matches("(net\\.minecraft|net\\.minecraftforge|top\\.theillusivec4|software\\.bernie|com\\.mojang|standin)\\..*")) {
                    try {
                        classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                    } catch (ClassNotFoundException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
        return classes;
    }
}
