// Stand-in for the Minecraft client's start and main loop, not the game: makes the client, has the
// loader start the mods, lists the key bindings, then reads commands from standard input, one a line,
// and runs one client tick after each.
package net.minecraft;

import com.google.gson.Gson;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.StandInLoader;

public final class StandInGame {
  private StandInGame() {}

  @SuppressWarnings("unchecked")
  public static void main(String[] args) throws Exception {
    class_310 client = new class_310();
    for (String id : StandInLoader.MOD_IDS) {
      InputStream lang = StandInGame.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json");
      if (lang == null) continue;
      try (var in = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
        class_2561.LANGUAGE.putAll(new Gson().fromJson(in, Map.class));
      }
    }
    StandInLoader.initClient();
    class_304.KEYBOARD.forEach(binding -> System.out.println("key binding: " + binding));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null; ) {
      String[] words = line.trim().split("\\s+", 2);
      try {
        run(client, words[0], words.length > 1 ? words[1] : "");
      } catch (IllegalArgumentException e) {
        System.out.println("error: unknown command or missing number: " + line);
      }
      // One tick runs after every input line, even a rejected one; the real client ticks on a
      // timer instead.
      ClientTickEvents.END_CLIENT_TICK.run(client);
    }
  }

  private static void run(class_310 client, String command, String arg) throws InterruptedException {
    switch (command) {
      case "key" -> class_304.press(Integer.parseInt(arg));
      case "slot" -> client.field_1724.method_31548().field_7545 = Integer.parseInt(arg);
      case "view" -> client.field_1690.perspective = switch (arg) {
        case "first" -> class_5498.field_26664;
        case "back" -> class_5498.field_26665;
        case "front" -> class_5498.field_26666;
        default -> throw new IllegalArgumentException(arg);
      };
      case "screen" -> client.field_1755 = switch (arg) {
        case "open" -> new Object();
        case "close" -> null;
        default -> throw new IllegalArgumentException(arg);
      };
      // No ticks run while sleeping, unlike the real client, which keeps ticking twenty times a
      // second.
      case "wait" -> Thread.sleep(Long.parseLong(arg));
      case "frame" -> client.render();
      default -> throw new IllegalArgumentException(command);
    }
  }
}
