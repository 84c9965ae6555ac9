// Stand-in for Fabric Loader, not the real one: reads each fabric.mod.json on the class path, starts the
// real Mixin with the listed configs, defines the game and mod classes itself through the Mixin
// transformer, starts the stand-in game and calls the client entrypoints when the game asks.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInLoader extends ClassLoader {
  // The JDK, Mixin, its libraries and this loader come from the parent; all else is defined here.
  private static final Pattern PARENT_FIRST = Pattern.compile(
      "^(java|javax|jdk|sun|com\\.sun|com\\.google|org\\.objectweb|org\\.spongepowered|org\\.joml|net\\.fabricmc\\.loader)\\.");
  public static final List<String> MOD_IDS = new ArrayList<>();
  private static final List<String> CLIENT_ENTRYPOINTS = new ArrayList<>();
  static StandInLoader game;
  private static IMixinTransformer transformer;

  private StandInLoader(ClassLoader parent) {
    super(parent);
  }

  public static void main(String[] args) throws Exception {
    ClassLoader parent = StandInLoader.class.getClassLoader();
    game = new StandInLoader(parent);
    MixinBootstrap.init();
    for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
      Map<?, ?> mod;
      try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
        mod = new Gson().fromJson(in, Map.class);
      }
      MOD_IDS.add((String) mod.get("id"));
      // Entries must be strings and the key present; Fabric also accepts config objects and no
      // mixins key.
      for (Object config : (List<?>) mod.get("mixins")) {
        Mixins.addConfiguration((String) config);
      }
      for (Object entrypoint : (List<?>) ((Map<?, ?>) mod.get("entrypoints")).get("client")) {
        CLIENT_ENTRYPOINTS.add((String) entrypoint);
      }
    }
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    transformer = StandInMixinService.transformerFactory.createTransformer();
    Class.forName("net.minecraft.StandInGame", true, game).getMethod("main", String[].class).invoke(null, (Object) args);
  }

  /** Called by the game once its client exists. */
  public static void initClient() throws ReflectiveOperationException {
    for (String name : CLIENT_ENTRYPOINTS) {
      // Needs a public no-argument constructor; Fabric also accepts method and field references.
      Object entrypoint = Class.forName(name, true, game).getConstructor().newInstance();
      entrypoint.getClass().getMethod("onInitializeClient").invoke(entrypoint);
    }
  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    if (PARENT_FIRST.matcher(name).find()) return super.loadClass(name, resolve);
    synchronized (getClassLoadingLock(name)) {
      Class<?> loaded = findLoadedClass(name);
      if (loaded != null) return loaded;
      try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
        if (in == null) throw new ClassNotFoundException(name);
        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
        return defineClass(name, bytes, 0, bytes.length);
      } catch (IOException e) {
        throw new ClassNotFoundException(name, e);
      }
    }
  }
}
