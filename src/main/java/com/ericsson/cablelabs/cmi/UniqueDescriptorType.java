package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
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
 * 
 *     When received over the ri-internal interface (between the RM and the ADI),
 *     ADIs SHALL preserve *in the V-ADI* all DVB-defined descriptors.
 * 
 * 
 * <p>Java class for UniqueDescriptorType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UniqueDescriptorType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="descriptorTag" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *       &lt;attribute name="descriptorData" type="{http://www.w3.org/2001/XMLSchema}hexBinary" />
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UniqueDescriptorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
public class UniqueDescriptorType
    implements Equals, HashCode, ToString
{

    /**
     * Required attribute. The schema type is unsignedByte (0 to 255), which needs a short because
     * Java's byte is signed and only reaches 127.
     */
    @XmlAttribute(name = "descriptorTag", required = true)
    @XmlSchemaType(name = "unsignedByte")
    protected short descriptorTag;
    /**
     * Optional attribute, so this is null when it is absent. HexBinaryAdapter converts between hex
     * text in the XML and raw bytes here.
     */
    @XmlAttribute(name = "descriptorData")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] descriptorData;
    /**
     * Collects every attribute not bound to a field, so unknown attributes survive an unmarshal
     * and marshal round trip. The map is never null.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the descriptorTag property.
     * 
     */
    public short getDescriptorTag() {
        return descriptorTag;
    }

    /**
     * Sets the value of the descriptorTag property.
     * 
     */
    public void setDescriptorTag(short value) {
        this.descriptorTag = value;
    }

    /**
     * Gets the value of the descriptorData property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getDescriptorData() {
        return descriptorData;
    }

    /**
     * Sets the value of the descriptorData property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setDescriptorData(byte[] value) {
        // Keeps the given array itself, not a copy, so later changes to the caller's array show up
        // here.
        this.descriptorData = ((byte[]) value);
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

    /**
     * Only the tag and the data are hashed. otherAttributes is left out, which matches equals. The
     * byte array is hashed by its contents.
     */
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            short theDescriptorTag;
            theDescriptorTag = this.getDescriptorTag();
            hashCodeBuilder.append(theDescriptorTag);
        }
        {
            byte[] theDescriptorData;
            theDescriptorData = this.getDescriptorData();
            hashCodeBuilder.append(theDescriptorData);
        }
    }

    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    /**
     * Shows the same two fields as equals and hashCode. otherAttributes is not shown.
     */
    public void toString(ToStringBuilder toStringBuilder) {
        {
            short theDescriptorTag;
            theDescriptorTag = this.getDescriptorTag();
            toStringBuilder.append("descriptorTag", theDescriptorTag);
        }
        {
            byte[] theDescriptorData;
            theDescriptorData = this.getDescriptorData();
            toStringBuilder.append("descriptorData", theDescriptorData);
        }
    }

    public String toString() {
        ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    /**
     * An object of another type marks the builder unequal. The same reference returns with the
     * builder untouched, which counts as equal.
     */
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof UniqueDescriptorType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final UniqueDescriptorType that = ((UniqueDescriptorType) object);
        {
            short lhsDescriptorTag;
            lhsDescriptorTag = this.getDescriptorTag();
            short rhsDescriptorTag;
            rhsDescriptorTag = that.getDescriptorTag();
            equalsBuilder.append(lhsDescriptorTag, rhsDescriptorTag);
        }
        {
            byte[] lhsDescriptorData;
            lhsDescriptorData = this.getDescriptorData();
            byte[] rhsDescriptorData;
            rhsDescriptorData = that.getDescriptorData();
            // The arrays are compared element by element. Two nulls are equal; null against an
            // array is not.
            equalsBuilder.append(lhsDescriptorData, rhsDescriptorData);
        }
    }

    /**
     * The type check and identity check run here first, so a builder is only made for two distinct
     * instances.
     */
    public boolean equals(Object object) {
        if (!(object instanceof UniqueDescriptorType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
