// Stand-in for java-discord-rpc's DiscordEventHandlers: the callbacks the Discord client calls.
package club.minnced.discord.rpc;

public class DiscordEventHandlers
{
    public OnReady ready;
    public OnStatus disconnected;
    public OnStatus errored;

    public interface OnReady
    {
        void accept(DiscordUser user);
    }

    public interface OnStatus
    {
        void accept(int errorCode, String message);
    }
}
