package com.tandbergtv.tstv.rcsrminterface.model;

/**
 * A free name/value pair added to one asset of the ADI (table TRIAL_USE_FIELDS). Equality is
 * identity, so same-named fields are kept apart in sets.
 */
public class TrialUseField {
	private long id;
	private int assetType;
	private String name;
	private String value;

	public void setId(long id) { this.id = id; }
	/** @return one of {@link RCSRMInterfaceConstants.TrialUseFieldAssetType} */
	public int getAssetType() { return assetType; }
	public void setAssetType(int assetType) { this.assetType = assetType; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
