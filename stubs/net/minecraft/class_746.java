// Stand-in: the game's player.
package net.minecraft;

public class class_746 {
}
