// Stand-in for java-discord-rpc's DiscordUser.
package club.minnced.discord.rpc;

public class DiscordUser
{
    public String username;
    public String discriminator;
}
