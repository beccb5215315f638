package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Selects the processing rules that apply to a placement opportunity or a trick mode
 * restriction. The rules are open content, carried like ExtType as any elements and attributes;
 * hashing, equality and text output come from ExtType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessRuleSelectorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
public class ProcessRuleSelectorType
    extends ExtType
{
}
