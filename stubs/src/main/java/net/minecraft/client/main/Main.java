// Stand-in for the game's main class net.minecraft.client.main.Main (Minecraft 1.21.1): the launcher
// plays the host's part. It starts the client, loads the mod found through its
// META-INF/neoforge.mods.toml, starts the integrated server and then reads console lines: a player's
// hands, eyes and chat. With --data DIR it runs data generation into DIR instead.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static final Pattern SEND = Pattern.compile("(normal|simple) (\\S+)(?: (-?\\d+))?(?: (.*))?");
    private static PrintStream out = System.out;
    private static String modId;
    private static IEventBus modBus;
    private static List<KeyMapping> keyMappings;
    private static Map<ResourceLocation, LayeredDraw.Layer> guiLayers;

    private static MinecraftServer server;
    private static Level clientLevel;
    private static int mouseX;
    private static int mouseY;
    private static BufferedImage frame;

    /**
     * The game's Main parses launch options such as --username and --gameDir and then runs the
     * render loop; here only an argument list of exactly two words starting with --data picks data
     * generation, and any other arguments are ignored and the console is read.
     */
    public static void main(String[] args) throws Exception {
        boot();
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Path.of(args[1]));
        } else {
            play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
        }
    }

    public static void print(String line) {
        out.println(line);
    }

    /** Start-up up to the registration events: the client, then the mod. Done once in a process. */
    public static synchronized void boot() throws Exception {
        if (modId != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        new Minecraft();
        // Only one mod is loaded: the one whose mods.toml the class loader finds first, and within
        // it only the first modId entry that matches. NeoForge instead loads every mod file and
        // every mods entry.
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        }
        String toml;
        try (InputStream in = modsToml.openStream()) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        if (!matcher.find()) {
            throw new IllegalStateException("No modId in " + modsToml);
        }
        modId = matcher.group(1);
        Language.inject(Language.loadFrom(List.of("minecraft", modId), "en_us"));
        loadMod(modsToml);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        keyMappings = modBus.post(new RegisterKeyMappingsEvent()).getKeyMappings();
        guiLayers = modBus.post(new RegisterGuiLayersEvent()).getLayers();
    }

    private static void loadMod(URL modsToml) throws Exception {
        modBus = BusBuilder.builder().build();
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNamesBeside(modsToml)) {
            classes.add(Class.forName(name, false, Main.class.getClassLoader()));
        }
        for (Class<?> clazz : classes) {
            Mod mod = clazz.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // The first public constructor is used, and a parameter of any type other than
                // IEventBus, ModContainer or Dist is given null. NeoForge refuses a mod class with
                // more than one public constructor or with an unsupported parameter type.
                Constructor<?> constructor = clazz.getConstructors()[0];
                Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? modBus
                        : type == ModContainer.class ? new ModContainer(modId) : type == Dist.class ? Dist.CLIENT : null).toArray();
                constructor.newInstance(arguments);
            }
        }
        for (Class<?> clazz : classes) {
            EventBusSubscriber subscriber = clazz.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(clazz);
            }
        }
    }

    /** The classes in the class-path root (folder or jar) that holds the mods.toml. */
    private static List<String> classNamesBeside(URL modsToml) throws Exception {
        List<String> paths;
        if (modsToml.getProtocol().equals("jar")) {
            try (Stream<String> entries = ((JarURLConnection) modsToml.openConnection()).getJarFile().stream().map(Object::toString)) {
                paths = entries.toList();
            }
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                paths = files.map(file -> root.relativize(file).toString().replace(File.separatorChar, '/')).toList();
            }
        }
        return paths.stream().filter(path -> path.endsWith(".class") && !path.contains("module-info"))
                .map(path -> path.substring(0, path.length() - ".class".length()).replace('/', '.')).toList();
    }

    public static void runData(Path outputFolder) {
        DataGenerator generator = new DataGenerator(outputFolder);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper()));
        generator.run();
    }

    /** A game: the integrated server starts, then the console lines are read until the input ends. */
    public static void play(BufferedReader in, PrintStream printTo) throws IOException {
        out = printTo;
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = null;
        minecraft.screen = null;
        selectLanguage("en_us");
        mouseX = 0;
        mouseY = 0;
        clientLevel = new Level(true);
        server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), new CommandBuildContext() {
        }));
        printRegistrations();
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                runLine(line);
            } catch (Exception e) {
                print("[error] " + line + ": " + e);
            }
        }
    }

    private static void printRegistrations() {
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            registry.keySet().stream().filter(id -> id.getNamespace().equals(modId))
                    .forEach(id -> print("[registered] " + registry.key().location().getPath() + " " + id));
        }
        NetworkRegistry.getPayloadIds().forEach(id -> print("[registered] payload " + id));
        keyMappings.forEach(keyMapping -> print("[registered] key_mapping " + keyMapping.getName()));
        guiLayers.keySet().forEach(id -> print("[registered] gui_layer " + id));
        server.getCommands().getDispatcher().getRoot().getChildren().forEach(node -> print("[registered] command " + node.getName()));
    }

    private static void runLine(String line) throws IOException {
        String[] words = line.split(" ");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        Minecraft minecraft = Minecraft.getInstance();
        if (line.startsWith("/")) {
            server.getCommands().performPrefixedCommand(ownServerPlayer().createCommandSourceStack(), line);
            return;
        }
        switch (words[0]) {
            case "join" -> join(rest);
            case "hold" -> {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(rest));
                if (item == null) {
                    throw new IllegalArgumentException("Unknown item " + rest);
                }
                ownServerPlayer().setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
            }
            case "slot" -> {
                int slot = Integer.parseInt(rest);
                if (slot < 0 || slot > 8) {
                    throw new IllegalArgumentException("Hotbar slots are 0 to 8");
                }
                ownServerPlayer().getInventory().selected = slot;
            }
            case "use" -> {
                ServerPlayer serverPlayer = ownServerPlayer();
                ItemStack stack = minecraft.player.getMainHandItem();
                if (!stack.isEmpty()) {
                    // Item.use runs directly on the client and then on the server, and both
                    // results are ignored. No cooldown is checked, whereas the game skips using an
                    // item that is on cooldown.
                    stack.getItem().use(clientLevel, minecraft.player, InteractionHand.MAIN_HAND);
                    stack.getItem().use(serverPlayer.serverLevel(), serverPlayer, InteractionHand.MAIN_HAND);
                }
            }
            case "key" -> key(rest);
            case "move" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
            }
            case "click" -> withAlt(line.endsWith(" alt"), () -> {
                int button = words.length > 3 && !words[3].equals("alt") ? Integer.parseInt(words[3]) : 0;
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                frame();
                if (minecraft.screen != null) {
                    minecraft.screen.mouseClicked(mouseX, mouseY, button);
                }
                if (minecraft.screen != null) {
                    minecraft.screen.mouseReleased(mouseX, mouseY, button);
                }
            });
            case "drag" -> withAlt(line.endsWith(" alt"), () -> drag(words));
            case "wait" -> {
                for (int i = Integer.parseInt(rest); i > 0; i--) {
                    frame();
                }
            }
            case "as" -> server.getCommands().performPrefixedCommand(serverPlayer(words[1]).createCommandSourceStack(), rest.substring(words[1].length() + 1));
            case "send", "receive" -> send(words[0].equals("send") ? serverPlayer(words[1]) : null,
                    words[0].equals("send") ? rest.substring(words[1].length() + 1) : rest);
            case "pickup" -> {
                Inventory inventory = ownServerPlayer().getInventory();
                for (Entity entity : new ArrayList<>(server.overworld().getAllEntities())) {
                    if (entity instanceof ItemEntity itemEntity && inventory.add(itemEntity.getItem())) {
                        itemEntity.discard();
                    }
                }
            }
            case "inventory" -> {
                Inventory inventory = ownServerPlayer().getInventory();
                for (int slot = 0; slot < inventory.items.size(); slot++) {
                    if (!inventory.items.get(slot).isEmpty()) {
                        print("[inventory] slot " + slot + (slot == inventory.selected ? " (selected)" : "") + ": " + describe(inventory.items.get(slot)));
                    }
                }
                server.overworld().getAllEntities().stream().filter(ItemEntity.class::isInstance)
                        .forEach(entity -> print("[world] " + describe(((ItemEntity) entity).getItem())));
            }
            case "creative" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                    tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
                    print("[creative] " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().stream()
                            .map(stack -> String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()))).collect(Collectors.joining(", ")));
                }
            }
            case "lang" -> selectLanguage(rest);
            case "shot" -> {
                frame();
                ImageIO.write(frame, "png", new File(rest));
            }
            default -> throw new IllegalArgumentException("Unknown console line");
        }
    }

    private static void join(String name) {
        if (name.isEmpty() || clientLevel.players().stream().anyMatch(player -> player.getName().getString().equals(name))) {
            throw new IllegalArgumentException("A player needs a new name");
        }
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Minecraft minecraft = Minecraft.getInstance();
        // The first player to join shares this one Inventory object between its client and server
        // players, so a change shows on both sides at once. In the game, each side keeps its own
        // inventory, and packets keep them in step.
        Inventory inventory = new Inventory();
        if (minecraft.player == null) {
            minecraft.player = new LocalPlayer(clientLevel, uuid, name, inventory);
            clientLevel.addFreshEntity(minecraft.player);
        } else {
            clientLevel.addFreshEntity(new RemotePlayer(clientLevel, uuid, name));
        }
        server.getPlayerList().placeNewPlayer(new ServerPlayer(server, server.overworld(), uuid, name, inventory));
    }

    private static ServerPlayer serverPlayer(String name) {
        return server.getPlayerList().getPlayers().stream().filter(player -> player.getName().getString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player " + name));
    }

    private static ServerPlayer ownServerPlayer() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            throw new IllegalStateException("No player has joined");
        }
        return serverPlayer(player.getName().getString());
    }

    private static void selectLanguage(String code) {
        Minecraft.getInstance().getLanguageManager().setSelected(code);
        Language.inject(Language.loadFrom(List.of("minecraft", modId), code));
    }

    private static void key(String name) {
        // Only ESCAPE and the single letters A to Z are known. A letter maps to an offset from
        // GLFW_KEY_A; for example, "q" becomes GLFW_KEY_A + 16. A press goes only to the open
        // screen if there is one. Otherwise it clicks the matching mappings and posts one press
        // event, with scan code and modifiers 0 and no release.
        int keyCode = name.equals("ESCAPE") ? GLFW.GLFW_KEY_ESCAPE
                : name.length() == 1 && Character.isLetter(name.charAt(0)) ? GLFW.GLFW_KEY_A + Character.toUpperCase(name.charAt(0)) - 'A' : -1;
        if (keyCode < 0) {
            throw new IllegalArgumentException("Unknown key " + name);
        }
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) {
            screen.keyPressed(keyCode, 0, 0);
            return;
        }
        keyMappings.stream().filter(keyMapping -> keyMapping.getKey().getValue() == keyCode).forEach(keyMapping -> KeyMapping.click(keyMapping.getKey()));
        NeoForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, GLFW.GLFW_PRESS, 0));
    }

    private static void withAlt(boolean alt, Runnable action) {
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_ALT, alt);
        try {
            action.run();
        } finally {
            InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_ALT, false);
        }
    }

    /** Pointer to the start, one frame, press, then a move every 2 pixels with a frame after each, and release at the end. */
    private static void drag(String[] words) {
        int x1 = Integer.parseInt(words[1]);
        int y1 = Integer.parseInt(words[2]);
        int x2 = Integer.parseInt(words[3]);
        int y2 = Integer.parseInt(words[4]);
        int button = words.length > 5 && !words[5].equals("alt") ? Integer.parseInt(words[5]) : 0;
        Minecraft minecraft = Minecraft.getInstance();
        mouseX = x1;
        mouseY = y1;
        frame();
        if (minecraft.screen != null) {
            minecraft.screen.mouseClicked(x1, y1, button);
        }
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(x2 - x1, y2 - y1) / 2));
        for (int i = 1; i <= steps && minecraft.screen != null; i++) {
            int x = x1 + (x2 - x1) * i / steps;
            int y = y1 + (y2 - y1) * i / steps;
            minecraft.screen.mouseDragged(x, y, button, x - mouseX, y - mouseY);
            mouseX = x;
            mouseY = y;
            frame();
        }
        if (minecraft.screen != null) {
            minecraft.screen.mouseReleased(x2, y2, button);
        }
    }

    /** One frame: the registered GUI layers, then the open screen, over a plain sky. */
    private static void frame() {
        // No world is drawn, only a fixed fill colour under the layers. Each layer gets
        // DeltaTracker.ZERO, and the screen gets a partial tick of 0.
        frame = new BufferedImage(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics guiGraphics = new GuiGraphics(frame);
        guiGraphics.fill(0, 0, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT, 0xFF7BA4DB);
        guiLayers.values().forEach(layer -> layer.render(guiGraphics, DeltaTracker.ZERO));
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) {
            screen.render(guiGraphics, mouseX, mouseY, 0.0F);
        }
    }

    /**
     * A client sends (to the server, from the named player) or receives (from the server) the mod's
     * payload drawtogether:packet_normal or packet_simple, as the bytes a client would put on the wire.
     */
    private static void send(ServerPlayer sender, String payload) {
        Matcher matcher = SEND.matcher(payload);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Expected normal|simple ACTION [ARGINT] [MESSAGE]");
        }
        boolean simple = matcher.group(1).equals("simple");
        int argInt = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 0;
        RegistryFriendlyByteBuf bytes = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ByteBufCodecs.STRING_UTF8.encode(bytes, matcher.group(2));
        if (simple) {
            ByteBufCodecs.VAR_INT.encode(bytes, argInt);
        } else {
            ByteBufCodecs.STRING_UTF8.encode(bytes, matcher.group(4) != null ? matcher.group(4) : "");
            ByteBufCodecs.VAR_INT.encode(bytes, argInt);
            ItemStack.OPTIONAL_STREAM_CODEC.encode(bytes, ItemStack.EMPTY);
            BlockPos.STREAM_CODEC.encode(bytes, BlockPos.ZERO);
            ByteBufCodecs.VECTOR3F.encode(bytes, new Vector3f());
        }
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modId, simple ? "packet_simple" : "packet_normal");
        if (sender != null) {
            NetworkRegistry.receive(id, bytes, PacketFlow.SERVERBOUND, sender);
        } else {
            NetworkRegistry.receive(id, bytes, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
        }
    }

    /** A payload to a remote player, whose client is not run here, read off the wire as `[to NAME] ACTION ARGINT MESSAGE`. */
    public static void printSentTo(ServerPlayer player, ResourceLocation id, ByteBuf bytes) {
        String action = ByteBufCodecs.STRING_UTF8.decode(bytes);
        String message = id.getPath().equals("packet_normal") ? ByteBufCodecs.STRING_UTF8.decode(bytes) : "";
        int argInt = ByteBufCodecs.VAR_INT.decode(bytes);
        print("[to " + player.getName().getString() + "] " + action + " " + argInt + " " + cut(message));
    }

    private static String cut(String text) {
        return text.length() > 120 ? text.substring(0, 120) : text;
    }

    private static String describe(ItemStack stack) {
        StringBuilder text = new StringBuilder(BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount()
                + " \"" + stack.getHoverName().getString() + "\"");
        stack.getComponents().forEach((type, value) -> {
            text.append(" ").append(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type)).append("=");
            if (value instanceof Component component) {
                TextColor color = component.getStyle().getColor();
                text.append('"').append(component.getString()).append('"').append(color != null ? " " + color.serialize() : "");
            } else {
                text.append(cut(String.valueOf(value)));
            }
        });
        return text.toString();
    }
}
