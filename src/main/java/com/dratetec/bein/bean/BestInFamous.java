/*
 * Pairs one FamousCate with a list of Famous entries; the setter stores the list reference it is
 * given and the getter returns that same list.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class BestInFamous {
	private FamousCate famousCate;

	private ArrayList<Famous> famouses;
	
	public FamousCate getFamousCate() {
		return famousCate;
	}

	public void setFamousCate(FamousCate famousCate) {
		this.famousCate = famousCate;
	}

	public ArrayList<Famous> getFamouses() {
		return famouses;
	}

	public void setFamouses(ArrayList<Famous> famouses) {
		this.famouses = famouses;
	}

	
	
}
