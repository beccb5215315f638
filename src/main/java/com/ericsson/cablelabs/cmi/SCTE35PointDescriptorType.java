package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 * SCTE 
 *                         35 point descriptor.
 * 
 * <p>Java class for SCTE35PointDescriptorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SCTE35PointDescriptorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
    "spliceInsert",
    "segmentationDescriptorInfo",
    "ext"
})
public class SCTE35PointDescriptorType implements Equals, HashCode, ToString
{

    // The three child elements are optional and marshal in propOrder: SpliceInsert, then
    // SegmentationDescriptorInfo, then Ext.
    @XmlElement(name = "SpliceInsert", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected SpliceInsertType spliceInsert;
    @XmlElement(name = "SegmentationDescriptorInfo", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected SegmentationDescriptorType segmentationDescriptorInfo;
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected ExtType ext;
    // The schema requires this attribute, but the setter still accepts null and nothing here
    // checks it.
    @XmlAttribute(name = "scte35Point", required = true)
    protected String scte35Point;
    // Long is used because xsd unsignedInt runs from 0 to 4294967295, past int's maximum of
    // 2147483647. Null means the attribute is absent. Nothing here rejects negative values or
    // values above that range.
    @XmlAttribute(name = "spliceCommandType")
    @XmlSchemaType(name = "unsignedInt")
    protected Long spliceCommandType;
    // Holds attributes that have no typed field, so they survive an unmarshal and marshal round
    // trip. It is initialized at declaration, so the getter never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the spliceInsert property.
     * 
     * @return possible object is {@link SpliceInsertType }
     * 
     */
    public SpliceInsertType getSpliceInsert()
    {
        return spliceInsert;
    }

    /**
     * Sets the value of the spliceInsert property.
     * 
     * @param value allowed object is {@link SpliceInsertType }
     * 
     */
    public void setSpliceInsert(SpliceInsertType value)
    {
        this.spliceInsert = value;
    }

    /**
     * Gets the value of the segmentationDescriptorInfo property.
     * 
     * @return possible object is {@link SegmentationDescriptorType }
     * 
     */
    public SegmentationDescriptorType getSegmentationDescriptorInfo()
    {
        return segmentationDescriptorInfo;
    }

    /**
     * Sets the value of the segmentationDescriptorInfo property.
     * 
     * @param value allowed object is {@link SegmentationDescriptorType }
     * 
     */
    public void setSegmentationDescriptorInfo(SegmentationDescriptorType value)
    {
        this.segmentationDescriptorInfo = value;
    }

    /**
     * Gets the value of the ext property.
     * 
     * @return possible object is {@link ExtType }
     * 
     */
    public ExtType getExt()
    {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     * 
     * @param value allowed object is {@link ExtType }
     * 
     */
    public void setExt(ExtType value)
    {
        this.ext = value;
    }

    /**
     * Gets the value of the scte35Point property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getScte35Point()
    {
        return scte35Point;
    }

    /**
     * Sets the value of the scte35Point property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setScte35Point(String value)
    {
        this.scte35Point = value;
    }

    /**
     * Gets the value of the spliceCommandType property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getSpliceCommandType()
    {
        return spliceCommandType;
    }

    /**
     * Sets the value of the spliceCommandType property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setSpliceCommandType(Long value)
    {
        this.spliceCommandType = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed
     * property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute by updating the map
     * directly. Because of this design, there's no setter.
     * 
     * 
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes()
    {
        // Returns the field itself. Adding or removing entries changes this object's attributes
        // directly.
        return otherAttributes;
    }

    // otherAttributes is left out here, in toString and in equals. Two instances that differ only
    // in extra attributes are therefore equal and hash alike.
    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            SpliceInsertType theSpliceInsert;
            theSpliceInsert = this.getSpliceInsert();
            hashCodeBuilder.append(theSpliceInsert);
        }
        {
            SegmentationDescriptorType theSegmentationDescriptorInfo;
            theSegmentationDescriptorInfo = this.getSegmentationDescriptorInfo();
            hashCodeBuilder.append(theSegmentationDescriptorInfo);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
        {
            String theScte35Point;
            theScte35Point = this.getScte35Point();
            hashCodeBuilder.append(theScte35Point);
        }
        {
            Long theSpliceCommandType;
            theSpliceCommandType = this.getSpliceCommandType();
            // A null field and 0L add the same amount to the hash, because Long 0 hashes to 0. The
            // two values collide here, while equals still tells them apart.
            hashCodeBuilder.append(theSpliceCommandType);
        }
    }

    @Override
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            SpliceInsertType theSpliceInsert;
            theSpliceInsert = this.getSpliceInsert();
            toStringBuilder.append("spliceInsert", theSpliceInsert);
        }
        {
            SegmentationDescriptorType theSegmentationDescriptorInfo;
            theSegmentationDescriptorInfo = this.getSegmentationDescriptorInfo();
            toStringBuilder.append("segmentationDescriptorInfo", theSegmentationDescriptorInfo);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            String theScte35Point;
            theScte35Point = this.getScte35Point();
            toStringBuilder.append("scte35Point", theScte35Point);
        }
        {
            Long theSpliceCommandType;
            theSpliceCommandType = this.getSpliceCommandType();
            toStringBuilder.append("spliceCommandType", theSpliceCommandType);
        }
    }

    @Override
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        // Null or a different type marks the builder unequal and stops before any field is read.
        if (!(object instanceof SCTE35PointDescriptorType))
        {
            equalsBuilder.appendSuper(false);
            return;
        }
        // For the same instance, return early and leave the builder as it is.
        if (this == object)
        {
            return;
        }
        final SCTE35PointDescriptorType that = ((SCTE35PointDescriptorType) object);
        {
            SpliceInsertType lhsSpliceInsert;
            lhsSpliceInsert = this.getSpliceInsert();
            SpliceInsertType rhsSpliceInsert;
            rhsSpliceInsert = that.getSpliceInsert();
            equalsBuilder.append(lhsSpliceInsert, rhsSpliceInsert);
        }
        {
            SegmentationDescriptorType lhsSegmentationDescriptorInfo;
            lhsSegmentationDescriptorInfo = this.getSegmentationDescriptorInfo();
            SegmentationDescriptorType rhsSegmentationDescriptorInfo;
            rhsSegmentationDescriptorInfo = that.getSegmentationDescriptorInfo();
            equalsBuilder.append(lhsSegmentationDescriptorInfo, rhsSegmentationDescriptorInfo);
        }
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            String lhsScte35Point;
            lhsScte35Point = this.getScte35Point();
            String rhsScte35Point;
            rhsScte35Point = that.getScte35Point();
            equalsBuilder.append(lhsScte35Point, rhsScte35Point);
        }
        {
            Long lhsSpliceCommandType;
            lhsSpliceCommandType = this.getSpliceCommandType();
            Long rhsSpliceCommandType;
            rhsSpliceCommandType = that.getSpliceCommandType();
            // Long values compare by value through equals, so two distinct Long objects holding 5
            // are equal. Null only matches null.
            equalsBuilder.append(lhsSpliceCommandType, rhsSpliceCommandType);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // Null and other types return false directly, without building anything.
        if (!(object instanceof SCTE35PointDescriptorType))
        {
            return false;
        }
        if (this == object)
        {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
