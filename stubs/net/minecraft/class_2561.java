// Stand-in for Minecraft's Text (class_2561); translatable keys resolve at once to their English text.
package net.minecraft;

import java.util.Map;

public interface class_2561
{
    Map<String, String> ENGLISH = Map.of("options.on", "ON", "options.off", "OFF", "gui.done", "Done");

    String getString();

    static class_5250 method_43470(String text)
    {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key)
    {
        return new class_5250(ENGLISH.getOrDefault(key, key));
    }
}
