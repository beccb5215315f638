package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A poster image (the Poster element). Adds no fields; hashing, equality and text output come from
 * StillImageAssetType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PosterType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
public class PosterType
    extends StillImageAssetType
{
}
