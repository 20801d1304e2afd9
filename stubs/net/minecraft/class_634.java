// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the player list.
package net.minecraft;

import java.util.Collection;

public class class_634
{
    private final Collection<Object> players;

    public class_634(Collection<Object> players)
    {
        this.players = players;
    }

    public Collection<Object> method_2880()
    {
        return players;
    }
}
