// Stand-in for the game's class net.minecraft.locale.Language (Minecraft 1.21.1): the loaded
// translations, read from assets/NAMESPACE/lang/CODE.json on the class path, the selected language
// over en_us.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Language {
    /**
     * Starts with no translations, so translatable text shows its key until inject runs; the game
     * starts from its bundled en_us.
     */
    private static Language instance = new Language(Map.of());

    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    public static Language getInstance() {
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }

    public static Language loadFrom(Collection<String> namespaces, String code) {
        Map<String, String> translations = new HashMap<>();
        for (String language : List.of("en_us", code)) {
            for (String namespace : namespaces) {
                String path = "assets/" + namespace + "/lang/" + language + ".json";
                try (InputStream in = Language.class.getClassLoader().getResourceAsStream(path)) {
                    if (in != null) {
                        Map<String, String> read = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                                new TypeToken<Map<String, String>>() {}.getType());
                        translations.putAll(read);
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return new Language(translations);
    }
}
