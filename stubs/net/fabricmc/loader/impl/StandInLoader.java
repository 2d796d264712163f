package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for the part of Fabric Loader that starts mods. As a Java agent it applies the mixins
 * of every fabric.mod.json on the class path with the real Mixin library while the game's classes
 * load; then the game starts each mod's "client" entrypoint through it.
 */
public final class StandInLoader {

    private StandInLoader() {}

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        System.setProperty("mixin.service", StandInMixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods()) {
            if (!mod.has("mixins")) continue;
            // Entries must be plain strings here. Fabric also accepts objects with config and
            // environment keys, which fail here.
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        // Fabric moves Mixin to its DEFAULT phase the same way: gotoPhase is not public.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (RuntimeException | Error e) {
                    // The JVM drops a transformer's failure silently: show it.
                    e.printStackTrace();
                    throw e;
                }
            }
        });
    }

    /** Creates each "client" entrypoint named in a fabric.mod.json and calls onInitializeClient. */
    public static void startClientMods() {
        try {
            for (JsonObject mod : mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("client")) continue;
                // Only class-name strings work here. Fabric also takes objects with an adapter and
                // a value, which fail here.
                for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("a client entrypoint could not be created", e);
        }
    }

    private static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }
}
