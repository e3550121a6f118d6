// Stand-in for the game's EntityRendererManager; nothing is drawn here.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
