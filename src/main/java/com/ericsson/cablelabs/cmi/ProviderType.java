package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The name of the asset's provider, as text. Adds no fields; hashing, equality and text output
 * come from DeprecatedStringType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProviderType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
public class ProviderType
    extends DeprecatedStringType
{
}
