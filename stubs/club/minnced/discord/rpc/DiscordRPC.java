// Stand-in for java-discord-rpc's DiscordRPC. INSTANCE plays the Discord desktop client, in process,
// and prints each presence it receives.
package club.minnced.discord.rpc;

public interface DiscordRPC
{
    DiscordRPC INSTANCE = new Client();

    void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId);

    void Discord_RunCallbacks();

    void Discord_UpdatePresence(DiscordRichPresence presence);

    void Discord_ClearPresence();

    void Discord_Shutdown();

    /** The in-process Discord client; the callback thread and the game thread both call it. */
    class Client implements DiscordRPC
    {
        public DiscordRichPresence presence;
        public boolean running;
        private DiscordEventHandlers handlers;
        private boolean readyPending;

        @Override
        public synchronized void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId)
        {
            this.handlers = handlers;
            running = true;
            readyPending = true;
        }

        @Override
        public synchronized void Discord_RunCallbacks()
        {
            if (running && readyPending)
            {
                readyPending = false;
                DiscordUser user = new DiscordUser();
                user.username = "DiscordUser";
                user.discriminator = "0";
                handlers.ready.accept(user);
            }
        }

        @Override
        public synchronized void Discord_UpdatePresence(DiscordRichPresence p)
        {
            presence = p;
            // One write a line, so the callback thread's log never splits it.
            System.out.print(String.format("[Discord] presence: details=\"%s\" state=\"%s\" large=%s (\"%s\") small=%s (\"%s\") start=%d%n",
                    p.details, p.state, p.largeImageKey, p.largeImageText, p.smallImageKey, p.smallImageText, p.startTimestamp));
        }

        @Override
        public synchronized void Discord_ClearPresence()
        {
            presence = null;
            System.out.print("[Discord] presence cleared\n");
        }

        @Override
        public synchronized void Discord_Shutdown()
        {
            running = false;
            System.out.print("[Discord] shut down\n");
        }
    }
}
