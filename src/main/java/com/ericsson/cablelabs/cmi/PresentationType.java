package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * How an asset is presented. It carries no data that this RM reads or writes, so it has no fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PresentationType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
public class PresentationType
{
}
