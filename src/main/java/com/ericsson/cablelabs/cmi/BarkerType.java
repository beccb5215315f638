package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A barker clip (the Barker element). Adds no fields; hashing, equality and text output come from
 * AudioVideoAssetType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BarkerType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
public class BarkerType
    extends AudioVideoAssetType
{
}
