package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A preview clip (the Preview element). Adds no fields; hashing, equality and text output come
 * from AudioVideoAssetType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviewType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
public class PreviewType
    extends AudioVideoAssetType
{
}
