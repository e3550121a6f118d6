// Stand-in for the game's EffectInstance.
package net.minecraft.potion;

public class EffectInstance {
	public final Effect effect;
	public final int duration, amplifier;

	public EffectInstance(Effect effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		// Shows x 1 too, which the game omits at amplifier 0.
		return effect + " x " + (amplifier + 1) + ", duration " + duration;
	}
}
