package ru.mibevia.numbers.search.photo.model.mask;

import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

/**
 * A plate being typed: four slots (first letter, three digits, two letters, a two- or three-digit
 * region) and the selected slot that typing and backspace work on.
 */
public class PlateMaskState {

	private static final int[] SLOT_LENGTHS = {1, 3, 2, 3};

	private static final String LETTERS = "авекмнорстух";

	private static final String DIGITS = "0123456789";

	private final StringBuilder[] slots = {new StringBuilder(), new StringBuilder(), new StringBuilder(), new StringBuilder()};

	private int selectedSlot;


	public PlateMaskState() {
	}


	public PlateMaskState(PlateData plateData) {
		slots[0].append(plateData.firstLetters());
		slots[1].append(plateData.number());
		slots[2].append(plateData.secondLetters());
		slots[3].append(plateData.region());
	}


	public String getFirstLetter() {
		return slots[0].toString();
	}


	public String getDigits() {
		return slots[1].toString();
	}


	public String getLetters() {
		return slots[2].toString();
	}


	public String getRegion() {
		return slots[3].toString();
	}


	public boolean isFirstLetterEmpty() {
		return slots[0].length() == 0;
	}


	public boolean isDigitsEmpty() {
		return slots[1].length() == 0;
	}


	public boolean isLettersEmpty() {
		return slots[2].length() == 0;
	}


	public boolean isRegionEmpty() {
		return slots[3].length() == 0;
	}


	public boolean isEmpty() {
		return isFirstLetterEmpty() && isDigitsEmpty() && isLettersEmpty() && isRegionEmpty();
	}


	/**
	 * -1 is taken as slot 0.
	 */
	public int getSelectedSlot() {
		return selectedSlot;
	}


	public void setSelectedSlot(int selectedSlot) {
		this.selectedSlot = selectedSlot;
	}


	/**
	 * Appends c to the selected slot; a full slot passes it on to the next one that has room. A
	 * character the slot does not take (a digit among letters, an uppercase or Latin letter) is
	 * refused. The slot that took it becomes the selected one.
	 */
	public boolean addChar(char c) {
		int slot = Math.max(0, selectedSlot);
		while (slot < 4 && slots[slot].length() >= SLOT_LENGTHS[slot]) {
			slot++;
		}
		if (slot == 4) {
			return false;
		}
		String allowed = slot % 2 == 0 ? LETTERS : DIGITS;
		if (allowed.indexOf(c) < 0) {
			return false;
		}
		slots[slot].append(c);
		selectedSlot = slot;
		return true;
	}


	/**
	 * Removes the last character of the selected slot, or of the nearest filled slot before it when
	 * it is empty; that slot becomes the selected one. False when nothing is left to remove.
	 */
	public boolean removeLastChar() {
		int slot = Math.max(0, Math.min(3, selectedSlot));
		while (slot >= 0 && slots[slot].length() == 0) {
			slot--;
		}
		if (slot < 0) {
			return false;
		}
		slots[slot].setLength(slots[slot].length() - 1);
		selectedSlot = slot;
		return true;
	}


	@Override
	public String toString() {
		return getFirstLetter() + getDigits() + getLetters() + getRegion();
	}
}
