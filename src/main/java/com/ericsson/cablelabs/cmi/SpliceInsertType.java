package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * Splice insertion information
 * 
 * <p>Java class for SpliceInsertType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SpliceInsertType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}SCTE35TrackRoot">
 *       &lt;sequence>
 *         &lt;element name="AvailDescriptorInfo" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}AvailDescriptorType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DTMFDescriptorInfo" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}DTMFDescriptorType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="UniqueDescriptorInfo" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}UniqueDescriptorType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}Ext" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="spliceEventId" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="spliceEventCancelIndicator" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="outOfNetworkIndicator" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="uniqueProgramId" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *       &lt;attribute name="availNum" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *       &lt;attribute name="availsExpected" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpliceInsertType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
    "availDescriptorInfo",
    "dtmfDescriptorInfo",
    "uniqueDescriptorInfo",
    "ext"
})
public class SpliceInsertType implements Equals, HashCode, ToString
{

    // The three lists are created lazily by their getters, so from outside a missing list and an
    // empty one look the same. hashCode, toString and equals all go through the getters, so
    // calling them replaces a null list field with an empty list. otherAttributes is left out of
    // all three, so instances that differ only in unmapped attributes compare equal and hash
    // alike.
    @XmlElement( name = "AvailDescriptorInfo",
            namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected List<AvailDescriptorType> availDescriptorInfo;

    // Elements carry an explicit namespace, while the attributes below are left unqualified.
    @XmlElement( name = "DTMFDescriptorInfo",
            namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected List<DTMFDescriptorType> dtmfDescriptorInfo;

    @XmlElement( name = "UniqueDescriptorInfo",
            namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected List<UniqueDescriptorType> uniqueDescriptorInfo;

    /**
     * Extension elements
     */
    @XmlElement( name = "Ext",
            namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected ExtType ext;

    /**
     * This is used by a downstream splicer to associate two splice_insert commands
     * that are intended to deliver a single avail.  For back‐channel‐originated spot buys, the
     * splice_event_id will be copied into UniqueProgramId.
     */
    @XmlAttribute( name = "spliceEventId" )
    @XmlSchemaType( name = "unsignedInt" )
    protected Long spliceEventId;

    /**
     * This is used by a downstream splicer to indicate a cancellation of a splice_insert command
     * identified by the SpliceEventId.
     */
    @XmlAttribute( name = "spliceEventCancelIndicator" )
    protected Boolean spliceEventCancelIndicator;

    /**
     * This is used by a downstream splicer to prepare for, or remove from normal network
     * and replace it with substitute content.
     */
    @XmlAttribute( name = "outOfNetworkIndicator" )
    protected Boolean outOfNetworkIndicator;

    /**
     * This is used by a downstream splicer to use as a key in interpreting a single or
     * multiple avail blocks as a “run” to deliver to a backchannel transaction number.
     */
    @XmlAttribute( name = "uniqueProgramId" )
    @XmlSchemaType( name = "unsignedShort" )
    protected Integer uniqueProgramId;

    /**
     * It would be useful for a downstream splicer to be able to determine if one or more
     * avail blocks or one or more slots within an avail block have been filled.  For backchannel‐
     * originated spot buys, AvailNum and AvailsExpected will be copied into the Avail
     * Descriptor.
     */
    @XmlAttribute( name = "availNum" )
    @XmlSchemaType( name = "unsignedByte" )
    protected Short availNum;

    /**
     * It would be useful for a downstream splicer to be able to determine if one or more
     * avail blocks or one or more slots within an avail block have been filled.  For backchannel‐
     * originated spot buys, AvailNum and AvailsExpected will be copied into the Avail
     * Descriptor
     */
    @XmlAttribute( name = "availsExpected" )
    @XmlSchemaType( name = "unsignedByte" )
    protected Short availsExpected;

    // Holds attributes that have no typed field, keyed by qualified name. The map is created here
    // and never reassigned, so getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<>();

    /**
     * Gets the value of the AvailDescriptorInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the AvailDescriptorInfo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAvailDescriptorInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AvailDescriptorType }
     * 
     * 
     * @return
     *     The value of the AvailDescriptorInfo property.
     */
    public List<AvailDescriptorType> getAvailDescriptorInfo()
    {
        // Stays null until first access when the input had no such element. After any call,
        // including one from hashCode, equals or toString, the field holds an empty list.
        if ( availDescriptorInfo == null )
        {
            availDescriptorInfo = new ArrayList<AvailDescriptorType>();
        }

        return this.availDescriptorInfo;
    }

    /**
     * Gets the value of the DTMFDescriptorInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the DTMFDescriptorInfo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDTMFDescriptorInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DTMFDescriptorType }
     * 
     * 
     * @return
     *     The value of the DTMFDescriptorInfo property.
     */
    public List<DTMFDescriptorType> getDTMFDescriptorInfo()
    {
        // Same lazy creation as getAvailDescriptorInfo. Calling this alone is enough to turn a
        // null field into an empty list.
        if ( dtmfDescriptorInfo == null )
        {
            dtmfDescriptorInfo = new ArrayList<DTMFDescriptorType>();
        }

        return this.dtmfDescriptorInfo;
    }

    /**
     * Gets the value of the UniqueDescriptorInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the UniqueDescriptorInfo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUniqueDescriptorInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link UniqueDescriptorType }
     * 
     * 
     * @return
     *     The value of the UniqueDescriptorInfo property.
     */
    public List<UniqueDescriptorType> getUniqueDescriptorInfo()
    {
        // Same lazy creation as getAvailDescriptorInfo.
        if ( uniqueDescriptorInfo == null )
        {
            uniqueDescriptorInfo = new ArrayList<UniqueDescriptorType>();
        }

        return this.uniqueDescriptorInfo;
    }

    /**
     * Gets the value of the ext property.
     * 
     * @return
     *     possible object is
     *     {@link ExtType }
     *     
     */
    public ExtType getExt()
    {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtType }
     *     
     */
    public void setExt( ExtType value )
    {
        this.ext = value;
    }

    /**
     * Gets the value of the spliceEventId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSpliceEventId()
    {
        // May return null when the attribute is absent. Unboxing into a long then throws
        // NullPointerException.
        return spliceEventId;
    }

    /**
     * Sets the value of the spliceEventId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSpliceEventId( Long value )
    {
        // No range check. xs:unsignedInt runs from 0 to 4294967295, which exceeds
        // Integer.MAX_VALUE of 2147483647, hence Long. Negative values or values above 4294967295
        // are stored exactly as given.
        this.spliceEventId = value;
    }

    /**
     * Gets the value of the spliceEventCancelIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSpliceEventCancelIndicator()
    {
        // Returns a Boolean that is null when the attribute is absent. Using it directly in a
        // condition unboxes it and throws NullPointerException in that case.
        return spliceEventCancelIndicator;
    }

    /**
     * Sets the value of the spliceEventCancelIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSpliceEventCancelIndicator( Boolean value )
    {
        this.spliceEventCancelIndicator = value;
    }

    /**
     * Gets the value of the outOfNetworkIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isOutOfNetworkIndicator()
    {
        // Same null case as isSpliceEventCancelIndicator, since absent means null, not false.
        return outOfNetworkIndicator;
    }

    /**
     * Sets the value of the outOfNetworkIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOutOfNetworkIndicator( Boolean value )
    {
        this.outOfNetworkIndicator = value;
    }

    /**
     * Gets the value of the uniqueProgramId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getUniqueProgramId()
    {
        return uniqueProgramId;
    }

    /**
     * Sets the value of the uniqueProgramId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setUniqueProgramId( Integer value )
    {
        // No range check. xs:unsignedShort runs from 0 to 65535, and Short stops at 32767, hence
        // Integer. A value such as 70000 is stored as given.
        this.uniqueProgramId = value;
    }

    /**
     * Gets the value of the availNum property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getAvailNum()
    {
        return availNum;
    }

    /**
     * Sets the value of the availNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setAvailNum( Short value )
    {
        // No range check. xs:unsignedByte runs from 0 to 255, and Byte stops at 127, hence Short.
        // The setter accepts 256 or -1 as readily as 255.
        this.availNum = value;
    }

    /**
     * Gets the value of the availsExpected property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getAvailsExpected()
    {
        return availsExpected;
    }

    /**
     * Sets the value of the availsExpected property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setAvailsExpected( Short value )
    {
        // Same range as availNum, 0 to 255, with no check on what is stored.
        this.availsExpected = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes()
    {
        return otherAttributes;
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public void hashCode( HashCodeBuilder hashCodeBuilder )
    {
        {
            // The list getters create empty lists for null fields, so hashing changes the object's
            // fields. An absent list element and an empty one hash the same. The same descriptors
            // in a different order give a different list hash.
            List<AvailDescriptorType> theAvailDescriptorInfo;
            theAvailDescriptorInfo =  this.getAvailDescriptorInfo() ;
            hashCodeBuilder.append( theAvailDescriptorInfo );
        }

        {
            List<DTMFDescriptorType> theDTMFDescriptorInfo;
            theDTMFDescriptorInfo =  this.getDTMFDescriptorInfo() ;
            hashCodeBuilder.append( theDTMFDescriptorInfo );
        }

        {
            List<UniqueDescriptorType> theUniqueDescriptorInfo;
            theUniqueDescriptorInfo =  this.getUniqueDescriptorInfo() ;
            hashCodeBuilder.append( theUniqueDescriptorInfo );
        }

        {
            // ext may be null, and a null still advances the running total, so an object with no
            // Ext hashes differently from one with an empty Ext.
            ExtType theExt;
            theExt =  this.getExt() ;
            hashCodeBuilder.append( theExt );
        }

        {
            Long theSpliceEventId;
            theSpliceEventId =  this.getSpliceEventId() ;
            hashCodeBuilder.append( theSpliceEventId );
        }

        {
            Boolean theSpliceEventCancelIndicator;
            theSpliceEventCancelIndicator =  this.isSpliceEventCancelIndicator() ;
            hashCodeBuilder.append( theSpliceEventCancelIndicator );
        }

        {
            Boolean theOutOfNetworkIndicator;
            theOutOfNetworkIndicator =  this.isOutOfNetworkIndicator() ;
            hashCodeBuilder.append( theOutOfNetworkIndicator );
        }

        {
            Integer theUniqueProgramId;
            theUniqueProgramId =  this.getUniqueProgramId() ;
            hashCodeBuilder.append( theUniqueProgramId );
        }

        {
            Short theAvailNum;
            theAvailNum =  this.getAvailNum() ;
            hashCodeBuilder.append( theAvailNum );
        }

        {
            Short theAvailsExpected;
            theAvailsExpected =  this.getAvailsExpected() ;
            hashCodeBuilder.append( theAvailsExpected );
        }

    }

    /**
     *  {@inheritDoc}
     */
    public int hashCode() {
        // A fresh builder on every call. Adding to a returned live list changes the hash, so an
        // instance should not be changed while it is a key in a hash map or set.
        HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public void toString( ToStringBuilder toStringBuilder )
    {
        {
            // Absent list elements print as empty lists, because the getters create them before
            // printing.
            List<AvailDescriptorType> theAvailDescriptorInfo;
            theAvailDescriptorInfo =  this.getAvailDescriptorInfo() ;
            toStringBuilder.append( "availDescriptorInfo", theAvailDescriptorInfo );
        }

        {
            List<DTMFDescriptorType> theDTMFDescriptorInfo;
            theDTMFDescriptorInfo =  this.getDTMFDescriptorInfo() ;
            toStringBuilder.append( "dtmfDescriptorInfo", theDTMFDescriptorInfo );
        }

        {
            List<UniqueDescriptorType> theUniqueDescriptorInfo;
            theUniqueDescriptorInfo =  this.getUniqueDescriptorInfo() ;
            toStringBuilder.append( "uniqueDescriptorInfo", theUniqueDescriptorInfo );
        }

        {
            ExtType theExt;
            theExt =  this.getExt() ;
            toStringBuilder.append( "ext", theExt );
        }

        {
            Long theSpliceEventId;
            theSpliceEventId =  this.getSpliceEventId() ;
            toStringBuilder.append( "spliceEventId", theSpliceEventId );
        }

        {
            Boolean theSpliceEventCancelIndicator;
            theSpliceEventCancelIndicator =  this.isSpliceEventCancelIndicator() ;
            toStringBuilder.append( "spliceEventCancelIndicator", theSpliceEventCancelIndicator );
        }

        {
            Boolean theOutOfNetworkIndicator;
            theOutOfNetworkIndicator =  this.isOutOfNetworkIndicator() ;
            toStringBuilder.append( "outOfNetworkIndicator", theOutOfNetworkIndicator );
        }

        {
            Integer theUniqueProgramId;
            theUniqueProgramId =  this.getUniqueProgramId() ;
            toStringBuilder.append( "uniqueProgramId", theUniqueProgramId );
        }

        {
            Short theAvailNum;
            theAvailNum =  this.getAvailNum() ;
            toStringBuilder.append( "availNum", theAvailNum );
        }

        {
            Short theAvailsExpected;
            theAvailsExpected =  this.getAvailsExpected() ;
            toStringBuilder.append( "availsExpected", theAvailsExpected );
        }

    }

    /**
     *  {@inheritDoc}
     */
    public String toString() {
        ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public void equals( Object object, EqualsBuilder equalsBuilder )
    {
        // instanceof is false for null, so a null argument marks the builder unequal instead of
        // throwing.
        if ( !( object instanceof SpliceInsertType )) { 
            equalsBuilder.appendSuper( false );
            return ;
        }

        // The identity shortcut appends nothing and leaves the builder's result unchanged.
        if ( this == object ) {
            return ;
        }

        final SpliceInsertType that = ((SpliceInsertType) object );
        {
            // Both sides are read through the getters. An object with a null list therefore equals
            // one with an empty list, and both hold empty lists afterwards. Lists match only when
            // the same descriptors appear in the same order.
            List<AvailDescriptorType> lhsAvailDescriptorInfo;
            lhsAvailDescriptorInfo =  this.getAvailDescriptorInfo() ;
            List<AvailDescriptorType> rhsAvailDescriptorInfo;
            rhsAvailDescriptorInfo =  that.getAvailDescriptorInfo() ;
            equalsBuilder.append( lhsAvailDescriptorInfo, rhsAvailDescriptorInfo );
        }

        {
            List<DTMFDescriptorType> lhsDTMFDescriptorInfo;
            lhsDTMFDescriptorInfo =  this.getDTMFDescriptorInfo() ;
            List<DTMFDescriptorType> rhsDTMFDescriptorInfo;
            rhsDTMFDescriptorInfo =  that.getDTMFDescriptorInfo() ;
            equalsBuilder.append( lhsDTMFDescriptorInfo, rhsDTMFDescriptorInfo );
        }

        {
            List<UniqueDescriptorType> lhsUniqueDescriptorInfo;
            lhsUniqueDescriptorInfo =  this.getUniqueDescriptorInfo() ;
            List<UniqueDescriptorType> rhsUniqueDescriptorInfo;
            rhsUniqueDescriptorInfo =  that.getUniqueDescriptorInfo() ;
            equalsBuilder.append( lhsUniqueDescriptorInfo, rhsUniqueDescriptorInfo );
        }

        {
            ExtType lhsExt;
            lhsExt =  this.getExt() ;
            ExtType rhsExt;
            rhsExt =  that.getExt() ;
            equalsBuilder.append( lhsExt, rhsExt );
        }

        {
            Long lhsSpliceEventId;
            lhsSpliceEventId =  this.getSpliceEventId() ;
            Long rhsSpliceEventId;
            rhsSpliceEventId =  that.getSpliceEventId() ;
            // Boxed Long compares by value, and null against null counts as equal, so two objects
            // both missing spliceEventId match.
            equalsBuilder.append( lhsSpliceEventId, rhsSpliceEventId );
        }

        {
            Boolean lhsSpliceEventCancelIndicator;
            lhsSpliceEventCancelIndicator =  this.isSpliceEventCancelIndicator() ;
            Boolean rhsSpliceEventCancelIndicator;
            rhsSpliceEventCancelIndicator =  that.isSpliceEventCancelIndicator() ;
            equalsBuilder.append( lhsSpliceEventCancelIndicator, rhsSpliceEventCancelIndicator );
        }

        {
            Boolean lhsOutOfNetworkIndicator;
            lhsOutOfNetworkIndicator =  this.isOutOfNetworkIndicator() ;
            Boolean rhsOutOfNetworkIndicator;
            rhsOutOfNetworkIndicator =  that.isOutOfNetworkIndicator() ;
            equalsBuilder.append( lhsOutOfNetworkIndicator, rhsOutOfNetworkIndicator );
        }

        {
            Integer lhsUniqueProgramId;
            lhsUniqueProgramId =  this.getUniqueProgramId() ;
            Integer rhsUniqueProgramId;
            rhsUniqueProgramId =  that.getUniqueProgramId() ;
            equalsBuilder.append( lhsUniqueProgramId, rhsUniqueProgramId );
        }

        {
            Short lhsAvailNum;
            lhsAvailNum =  this.getAvailNum() ;
            Short rhsAvailNum;
            rhsAvailNum =  that.getAvailNum() ;
            equalsBuilder.append( lhsAvailNum, rhsAvailNum );
        }

        {
            Short lhsAvailsExpected;
            lhsAvailsExpected =  this.getAvailsExpected() ;
            Short rhsAvailsExpected;
            rhsAvailsExpected =  that.getAvailsExpected() ;
            equalsBuilder.append( lhsAvailsExpected, rhsAvailsExpected );
        }

    }

    /**
     *  {@inheritDoc}
     */
    public boolean equals(final Object object) {
        // The type check runs first, so null returns false without reading any list.
        if (!( object instanceof SpliceInsertType )) {
            return false;
        }
        if ( this == object ) {
            return true;
        }
        // The builder's result starts out true, and any mismatch appended by the field-by-field
        // method turns it false.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
