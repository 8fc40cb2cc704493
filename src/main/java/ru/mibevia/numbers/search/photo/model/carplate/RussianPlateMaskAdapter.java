package ru.mibevia.numbers.search.photo.model.carplate;

import ru.mibevia.numbers.search.photo.model.mask.PlateMaskState;
import ru.mibevia.numbers.search.photo.model.mask.RussianPlateMask;

public final class RussianPlateMaskAdapter {

	/**
	 * The typed slots as a search mask; empty slots stay empty strings.
	 */
	public static RussianPlateMask toMask(PlateMaskState state) {
		return new RussianPlateMask(state.getFirstLetter(), state.getDigits(), state.getLetters(), state.getRegion());
	}
}
