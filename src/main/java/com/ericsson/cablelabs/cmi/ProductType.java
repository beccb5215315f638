package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The product an asset is offered under, as text. Adds no fields; hashing, equality and text
 * output come from DeprecatedStringType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
public class ProductType
    extends DeprecatedStringType
{
}
