// Stand-in launcher: plays the game's and Fabric's part. Starts the mod's client entrypoint from
// fabric.mod.json, then turns typed commands into world changes, client ticks and screens.
package net.minecraft.client.main;

import com.syvivia.discordpresence.mixin.OptionsScreenMixin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main
{
    public static final class_310 client = new class_310();

    private static final String USAGE = "commands: join <player> <dimension> <biome> <gamemode> [server-address] | pos <x> <y> <z>"
            + " | health <hp> | time <ticks> | leave | tick <n> | options | press <start of a label> | quit";

    /**
     * Reads commands from standard input until input ends or quit runs; Minecraft's main instead
     * parses launch arguments and runs the game window.
     */
    public static void main(String[] args) throws Exception
    {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && command(line))
        {
        }
    }

    /** Creates the client entrypoint named in fabric.mod.json and initialises it, as Fabric Loader does. */
    public static void start() throws Exception
    {
        // Only the first class in the first client array is started, and main entrypoints are
        // never run; Fabric Loader runs the main entrypoints and then every client one.
        Matcher entry = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(resource("fabric.mod.json"));
        if (!entry.find()) throw new IllegalStateException("fabric.mod.json names no client entrypoint");
        ((ClientModInitializer) Class.forName(entry.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    public static String resource(String name) throws Exception
    {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(name))
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs one typed command; false once the game is to stop. */
    public static boolean command(String line)
    {
        String[] words = line.trim().split("\\s+");
        try
        {
            switch (words[0])
            {
                case "join" ->
                {
                    client.field_1687 = new class_638(words[2], words[3]);
                    client.field_1724 = new class_746(words[1]);
                    client.field_1761 = new class_636(class_1934.valueOf(words[4].toUpperCase()));
                    client.singleplayer = words.length < 6;
                    client.serverEntry = client.singleplayer ? null : new class_642(words[5]);
                    client.networkHandler = new class_634(List.of(client.field_1724));
                }
                case "pos" -> client.field_1724.blockPos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                case "health" -> client.field_1724.health = Float.parseFloat(words[1]);
                case "time" -> client.field_1687.timeOfDay = Long.parseLong(words[1]);
                case "leave" ->
                {
                    client.field_1687 = null;
                    client.field_1724 = null;
                    client.field_1761 = null;
                    client.singleplayer = false;
                    client.serverEntry = null;
                    client.networkHandler = null;
                }
                case "tick" ->
                {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--)
                    {
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                }
                case "options" ->
                {
                    client.method_1507(new OptionsScreen());
                    render();
                }
                case "press" ->
                {
                    String label = line.trim().substring(6);
                    for (class_364 child : client.field_1755.method_25396())
                    {
                        if (child instanceof class_4185 button && button.method_25369().getString().startsWith(label))
                        {
                            button.method_25306();
                            render();
                            return true;
                        }
                    }
                    System.out.println("no button starting \"" + label + "\"");
                }
                case "quit" ->
                {
                    ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(client);
                    return false;
                }
                default -> System.out.println(USAGE);
            }
        }
        catch (RuntimeException e)
        {
            System.out.println(USAGE);
        }
        return true;
    }

    private static void render()
    {
        System.out.println("[screen] " + client.field_1755.getClass().getSimpleName());
        client.field_1755.method_25394(new class_332(), 0, 0, 0);
    }

    /** The Options screen as Mixin leaves it: vanilla's init, then the mod's injectors at its RETURN. */
    public static class OptionsScreen extends OptionsScreenMixin
    {
        public OptionsScreen()
        {
            super(class_2561.method_43470("Options"));
        }

        /** A vanilla-like left-column button in the lower option rows. */
        protected void addVanillaWidgets()
        {
            method_37063(class_4185.method_46430(class_2561.method_43470("Resource Packs..."), button -> { })
                    .method_46434(field_22789 / 2 - 155, field_22790 / 6 + 120, 150, 20).method_46431());
        }

        @Override
        protected void method_25426()
        {
            addVanillaWidgets();
            // Runs each @Inject on method_25426 at RETURN once, after the whole init, by
            // reflection with a non-cancellable CallbackInfo. Other injectors are skipped, while
            // Mixin weaves injectors into the bytecode at each matching point.
            for (Method method : OptionsScreenMixin.class.getDeclaredMethods())
            {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && List.of(inject.method()).contains("method_25426")
                        && List.of(inject.at()).stream().anyMatch(at -> at.value().equals("RETURN")))
                {
                    try
                    {
                        method.setAccessible(true);
                        method.invoke(this, new CallbackInfo("method_25426", false));
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
