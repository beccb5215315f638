package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.ToString;
import org.jvnet.jaxb2_commons.lang.builder.JAXBEqualsBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBHashCodeBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBToStringBuilder;

/**
 * This is the type that defines
 * the ADIContainer used to package content and metadata.
 * This is used to represent a Metadata Atom.
 *
 *
 * <p>Java class for ADIContainerType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ADIContainerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Asset" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Ext" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ADIContainerType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
        "asset",
        "ext"
})
public class ADIContainerType
        implements Equals, HashCode, ToString
{

    // With field access, JAXB reads and writes these fields directly and never goes through the
    // getters or setters.
    @XmlElement(name = "Asset", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected List<AssetType> asset;
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ExtType ext;
    // Keeps attributes that match no bound field. It is created eagerly, so the getter never
    // returns null. It takes no part in equals, hashCode or toString.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the asset property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the asset property.
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAsset().add(newItem);
     * </pre>
     * <p>Objects of the following type(s) are allowed in the list {@link AssetType }
     *
     *
     */
    public List<AssetType> getAsset() {
        // Created on first access, so a container with no Asset and one with an empty list look
        // the same to callers. equals, hashCode and toString all read through this getter, so
        // calling any of them also creates the list.
        if (asset == null) {
            asset = new ArrayList<AssetType>();
        }
        return this.asset;
    }

    /**
     * Gets the value of the ext property.
     *
     * @return
     *     possible object is
     *     {@link ExtType }
     *
     */
    public ExtType getExt() {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     *
     * @param value allowed object is
     *              {@link ExtType }
     *
     */
    public void setExt(ExtType value) {
        this.ext = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Hashes the same two properties that equals compares, so equal containers hash alike. Adding
    // a property means adding it here, in toString and in both equals methods.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            List<AssetType> theAsset;
            theAsset = this.getAsset();
            hashCodeBuilder.append(theAsset);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
    }

    @Override
    public int hashCode() {
        // The hash is recomputed from current values on each call. Changing asset or ext while the
        // object is a key in a hash-based collection leaves the entry unreachable.
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            List<AssetType> theAsset;
            theAsset = this.getAsset();
            toStringBuilder.append("asset", theAsset);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Contract for use inside an outer builder. A null or foreign object appends false, and the
    // same instance appends nothing. Otherwise the list and ext are compared, with nulls handled
    // by the builder.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ADIContainerType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final ADIContainerType that = ((ADIContainerType) object);
        {
            List<AssetType> lhsAsset;
            lhsAsset = this.getAsset();
            List<AssetType> rhsAsset;
            rhsAsset = that.getAsset();
            equalsBuilder.append(lhsAsset, rhsAsset);
        }
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Null, foreign types and self are answered here without allocating a JAXBEqualsBuilder.
        if (!(object instanceof ADIContainerType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
