package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An offer of assets (the Offer element). Adds no fields; hashing, equality and text output come
 * from AssetType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1")
public class OfferType
    extends AssetType
{
}
