package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A box cover image (the BoxCover element). Adds no fields; hashing, equality and text output come
 * from StillImageAssetType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BoxCoverType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
public class BoxCoverType
    extends StillImageAssetType
{
}
