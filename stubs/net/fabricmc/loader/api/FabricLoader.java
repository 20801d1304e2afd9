// Stand-in for Fabric Loader's FabricLoader: the game directory is the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader
{
    static FabricLoader getInstance()
    {
        // The real loader makes config/ when the game starts.
        return () ->
        {
            Path config = Path.of("config");
            config.toFile().mkdirs();
            return config;
        };
    }

    Path getConfigDir();
}
