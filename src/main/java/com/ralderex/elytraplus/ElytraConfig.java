package com.ralderex.elytraplus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ElytraConfig {

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("elytraplus.json");
    /**
     * Colours are stored as one ARGB int. The deserializer passes hasalpha true, so the alpha byte
     * survives a round trip.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Color.class, (JsonSerializer<Color>) (src, t, ctx) -> new JsonPrimitive(src.getRGB()))
            .registerTypeAdapter(Color.class, (JsonDeserializer<Color>) (json, t, ctx) -> new Color(json.getAsInt(), true))
            .setPrettyPrinting()
            .create();

    // HUD
    public boolean enableHud = true;
    public Color hudColor = Color.WHITE;
    public int offsetX = 0;
    public int offsetY = 0;

    // Camera
    public boolean enableCameraRoll = true;
    public boolean enableFovLock = true;

    // Assists
    public boolean enableCruiseControl = false;
    public boolean enableBrace = true;

    /**
     * A missing file yields defaults that are written out at once. Gson gives null for empty
     * content, which also yields defaults but does not save them. An IOException on read, or content
     * that does not parse, falls through to defaults and overwrites the file.
     */
    public static ElytraConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                ElytraConfig cfg = GSON.fromJson(Files.readString(CONFIG_PATH), ElytraConfig.class);
                return cfg != null ? cfg : new ElytraConfig();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        ElytraConfig cfg = new ElytraConfig();
        cfg.save();
        return cfg;
    }

    /**
     * Failures are only printed, and the in-memory values stay in use.
     */
    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
