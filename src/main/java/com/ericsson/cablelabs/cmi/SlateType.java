package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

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
 * > AdID Metadata Fields Including automatic Slate generation / Bus Data included.
 *       
 * 
 * <p>Java class for slateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="slateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="prefix" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ad_title" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="job_number" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="brand" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="product" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="advertiser" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="copyright" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="agency_office_location" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="campaign" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="start_date" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="end_date" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="ad_status" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="medium" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="length" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="d3_flag" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="sd_flag" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="hd_flag" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="hd_format" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="url_link" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="isan" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="notes" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "slateType", namespace = "https://www.ad-id.org/api", propOrder = {
    "prefix",
    "code",
    "adTitle",
    "jobNumber",
    "brand",
    "product",
    "advertiser",
    "copyright",
    "agencyOfficeLocation",
    "campaign",
    "created",
    "startDate",
    "endDate",
    "adStatus",
    "medium",
    "length",
    "d3Flag",
    "sdFlag",
    "hdFlag",
    "hdFormat",
    "urlLink",
    "isan",
    "notes"
})
public class SlateType implements Equals, HashCode, ToString
{

    // Every name in propOrder must match a bound field, and every bound field must appear there,
    // or JAXB rejects the class when the context is built. The list also fixes the order of
    // elements on output. A new field has to be added by hand to hashCode, toString and equals
    // below. Otherwise two objects that differ only in that field compare equal and hash alike.
    @XmlElement(required = true)
    protected String prefix;

    // required = true marks the element as mandatory in the mapping only. The setter still accepts
    // null, and nothing in this class checks it before output.
    @XmlElement(required = true)
    protected String code;

    @XmlElement(name = "ad_title", required = true)
    protected String adTitle;

    // job_number has minOccurs 0, so null is the expected value when the element is absent from
    // the input.
    @XmlElement(name = "job_number")
    protected String jobNumber;

    @XmlElement(required = true)
    protected String brand;

    @XmlElement(required = true)
    protected String product;

    @XmlElement(required = true)
    protected String advertiser;

    protected String copyright;

    @XmlElement(name = "agency_office_location", required = true)
    protected String agencyOfficeLocation;

    protected String campaign;

    // Mapped to xs:date. With no @XmlElement the element name is the field name, and an absent
    // element leaves null.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar created;

    @XmlElement(name = "start_date")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startDate;

    @XmlElement(name = "end_date")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endDate;

    // Boxed Byte, so an absent element stays null instead of becoming 0. xs:byte holds -128 to
    // 127, which is exactly the Byte range.
    @XmlElement(name = "ad_status")
    protected Byte adStatus;

    @XmlElement(required = true)
    protected String medium;

    // Kept as text, not a number. It is compared, hashed and printed as a string, so "30" and
    // "030" are different values.
    @XmlElement(required = true)
    protected String length;

    // Boxed like adStatus. The setter takes any byte, not only 0 and 1, and null means the element
    // was absent.
    @XmlElement(name = "d3_flag")
    protected Byte d3Flag;

    @XmlElement(name = "sd_flag")
    protected Byte sdFlag;

    @XmlElement(name = "hd_flag")
    protected Byte hdFlag;

    @XmlElement(name = "hd_format")
    protected String hdFormat;

    @XmlElement(name = "url_link")
    protected String urlLink;

    protected String isan;

    protected String notes;

    /**
     * Gets the value of the prefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrefix()
    {
        return prefix;
    }

    /**
     * Sets the value of the prefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrefix( String value )
    {
        this.prefix = value;
    }

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode()
    {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode( String value )
    {
        this.code = value;
    }

    /**
     * Gets the value of the adTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdTitle()
    {
        return adTitle;
    }

    /**
     * Sets the value of the adTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdTitle( String value )
    {
        this.adTitle = value;
    }

    /**
     * Gets the value of the jobNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobNumber()
    {
        return jobNumber;
    }

    /**
     * Sets the value of the jobNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobNumber( String value )
    {
        this.jobNumber = value;
    }

    /**
     * Gets the value of the brand property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrand()
    {
        return brand;
    }

    /**
     * Sets the value of the brand property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrand( String value )
    {
        this.brand = value;
    }

    /**
     * Gets the value of the product property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProduct()
    {
        return product;
    }

    /**
     * Sets the value of the product property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProduct( String value )
    {
        this.product = value;
    }

    /**
     * Gets the value of the advertiser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdvertiser()
    {
        return advertiser;
    }

    /**
     * Sets the value of the advertiser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdvertiser( String value )
    {
        this.advertiser = value;
    }

    /**
     * Gets the value of the copyright property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCopyright()
    {
        return copyright;
    }

    /**
     * Sets the value of the copyright property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCopyright( String value )
    {
        this.copyright = value;
    }

    /**
     * Gets the value of the agencyOfficeLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAgencyOfficeLocation()
    {
        return agencyOfficeLocation;
    }

    /**
     * Sets the value of the agencyOfficeLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAgencyOfficeLocation( String value )
    {
        this.agencyOfficeLocation = value;
    }

    /**
     * Gets the value of the campaign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampaign()
    {
        return campaign;
    }

    /**
     * Sets the value of the campaign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampaign( String value )
    {
        this.campaign = value;
    }

    /**
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated()
    {
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreated( XMLGregorianCalendar value )
    {
        this.created = value;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getStartDate()
    {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setStartDate( XMLGregorianCalendar value )
    {
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEndDate()
    {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEndDate( XMLGregorianCalendar value )
    {
        this.endDate = value;
    }

    /**
     * Gets the value of the adStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getAdStatus()
    {
        // May return null. Unboxing the result into a byte throws NullPointerException when the
        // element was absent.
        return adStatus;
    }

    /**
     * Sets the value of the adStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setAdStatus( Byte value )
    {
        this.adStatus = value;
    }

    /**
     * Gets the value of the medium property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedium()
    {
        return medium;
    }

    /**
     * Sets the value of the medium property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMedium( String value )
    {
        this.medium = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLength()
    {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLength( String value )
    {
        this.length = value;
    }

    /**
     * Gets the value of the d3Flag property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getD3Flag()
    {
        return d3Flag;
    }

    /**
     * Sets the value of the d3Flag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setD3Flag( Byte value )
    {
        this.d3Flag = value;
    }

    /**
     * Gets the value of the sdFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getSdFlag()
    {
        return sdFlag;
    }

    /**
     * Sets the value of the sdFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setSdFlag( Byte value )
    {
        this.sdFlag = value;
    }

    /**
     * Gets the value of the hdFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getHdFlag()
    {
        return hdFlag;
    }

    /**
     * Sets the value of the hdFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setHdFlag( Byte value )
    {
        this.hdFlag = value;
    }

    /**
     * Gets the value of the hdFormat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHdFormat()
    {
        return hdFormat;
    }

    /**
     * Sets the value of the hdFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHdFormat( String value )
    {
        this.hdFormat = value;
    }

    /**
     * Gets the value of the urlLink property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrlLink()
    {
        return urlLink;
    }

    /**
     * Sets the value of the urlLink property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrlLink( String value )
    {
        this.urlLink = value;
    }

    /**
     * Gets the value of the isan property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsan()
    {
        return isan;
    }

    /**
     * Sets the value of the isan property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsan( String value )
    {
        this.isan = value;
    }

    /**
     * Gets the value of the notes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNotes()
    {
        return notes;
    }

    /**
     * Sets the value of the notes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNotes( String value )
    {
        this.notes = value;
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public void hashCode( HashCodeBuilder hashCodeBuilder )
    {
        {
            // Appends the same fields, in the same order, that equals compares, so equal objects
            // give equal hashes. Null fields still change the running total, so an absent element
            // and one holding a value hash differently. Reordering the appends changes the hash
            // values without breaking that rule.
            String theprefix;
            theprefix =  this.getPrefix() ;
            hashCodeBuilder.append( theprefix );
        }

        {
            String thecode;
            thecode =  this.getCode() ;
            hashCodeBuilder.append( thecode );
        }

        {
            String theadTitle;
            theadTitle =  this.getAdTitle() ;
            hashCodeBuilder.append( theadTitle );
        }

        {
            String thejobNumber;
            thejobNumber =  this.getJobNumber() ;
            hashCodeBuilder.append( thejobNumber );
        }

        {
            String thebrand;
            thebrand =  this.getBrand() ;
            hashCodeBuilder.append( thebrand );
        }

        {
            String theproduct;
            theproduct =  this.getProduct() ;
            hashCodeBuilder.append( theproduct );
        }

        {
            String theadvertiser;
            theadvertiser =  this.getAdvertiser() ;
            hashCodeBuilder.append( theadvertiser );
        }

        {
            String thecopyright;
            thecopyright =  this.getCopyright() ;
            hashCodeBuilder.append( thecopyright );
        }

        {
            String theagencyOfficeLocation;
            theagencyOfficeLocation =  this.getAgencyOfficeLocation() ;
            hashCodeBuilder.append( theagencyOfficeLocation );
        }

        {
            String thecampaign;
            thecampaign =  this.getCampaign() ;
            hashCodeBuilder.append( thecampaign );
        }

        {
            XMLGregorianCalendar thecreated;
            thecreated =  this.getCreated() ;
            hashCodeBuilder.append( thecreated );
        }

        {
            XMLGregorianCalendar thestartDate;
            thestartDate =  this.getStartDate() ;
            hashCodeBuilder.append( thestartDate );
        }

        {
            XMLGregorianCalendar theendDate;
            theendDate =  this.getEndDate() ;
            hashCodeBuilder.append( theendDate );
        }

        {
            Byte theadStatus;
            theadStatus =  this.getAdStatus() ;
            hashCodeBuilder.append( theadStatus );
        }

        {
            String themedium;
            themedium =  this.getMedium() ;
            hashCodeBuilder.append( themedium );
        }

        {
            String thelength;
            thelength =  this.getLength() ;
            hashCodeBuilder.append( thelength );
        }

        {
            Byte thed3Flag;
            thed3Flag =  this.getD3Flag() ;
            hashCodeBuilder.append( thed3Flag );
        }

        {
            Byte thesdFlag;
            thesdFlag =  this.getSdFlag() ;
            hashCodeBuilder.append( thesdFlag );
        }

        {
            Byte thehdFlag;
            thehdFlag =  this.getHdFlag() ;
            hashCodeBuilder.append( thehdFlag );
        }

        {
            String thehdFormat;
            thehdFormat =  this.getHdFormat() ;
            hashCodeBuilder.append( thehdFormat );
        }

        {
            String theurlLink;
            theurlLink =  this.getUrlLink() ;
            hashCodeBuilder.append( theurlLink );
        }

        {
            String theisan;
            theisan =  this.getIsan() ;
            hashCodeBuilder.append( theisan );
        }

        {
            String thenotes;
            thenotes =  this.getNotes() ;
            hashCodeBuilder.append( thenotes );
        }

    }

    /**
     *  {@inheritDoc}
     */
    public int hashCode() {
        // A fresh builder on every call, so the result depends only on the current field values.
        // Any setter call can change it, so an instance should not be changed while it is a key in
        // a hash map or set.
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
            // Labels use the Java field names, not the XML element names. For example, the title
            // appears as adTitle, not ad_title.
            String theprefix;
            theprefix =  this.getPrefix() ;
            toStringBuilder.append( "prefix", theprefix );
        }

        {
            String thecode;
            thecode =  this.getCode() ;
            toStringBuilder.append( "code", thecode );
        }

        {
            String theadTitle;
            theadTitle =  this.getAdTitle() ;
            toStringBuilder.append( "adTitle", theadTitle );
        }

        {
            String thejobNumber;
            thejobNumber =  this.getJobNumber() ;
            toStringBuilder.append( "jobNumber", thejobNumber );
        }

        {
            String thebrand;
            thebrand =  this.getBrand() ;
            toStringBuilder.append( "brand", thebrand );
        }

        {
            String theproduct;
            theproduct =  this.getProduct() ;
            toStringBuilder.append( "product", theproduct );
        }

        {
            String theadvertiser;
            theadvertiser =  this.getAdvertiser() ;
            toStringBuilder.append( "advertiser", theadvertiser );
        }

        {
            String thecopyright;
            thecopyright =  this.getCopyright() ;
            toStringBuilder.append( "copyright", thecopyright );
        }

        {
            String theagencyOfficeLocation;
            theagencyOfficeLocation =  this.getAgencyOfficeLocation() ;
            toStringBuilder.append( "agencyOfficeLocation", theagencyOfficeLocation );
        }

        {
            String thecampaign;
            thecampaign =  this.getCampaign() ;
            toStringBuilder.append( "campaign", thecampaign );
        }

        {
            XMLGregorianCalendar thecreated;
            thecreated =  this.getCreated() ;
            toStringBuilder.append( "created", thecreated );
        }

        {
            XMLGregorianCalendar thestartDate;
            thestartDate =  this.getStartDate() ;
            toStringBuilder.append( "startDate", thestartDate );
        }

        {
            XMLGregorianCalendar theendDate;
            theendDate =  this.getEndDate() ;
            toStringBuilder.append( "endDate", theendDate );
        }

        {
            Byte theadStatus;
            theadStatus =  this.getAdStatus() ;
            toStringBuilder.append( "adStatus", theadStatus );
        }

        {
            String themedium;
            themedium =  this.getMedium() ;
            toStringBuilder.append( "medium", themedium );
        }

        {
            String thelength;
            thelength =  this.getLength() ;
            toStringBuilder.append( "length", thelength );
        }

        {
            Byte thed3Flag;
            thed3Flag =  this.getD3Flag() ;
            toStringBuilder.append( "d3Flag", thed3Flag );
        }

        {
            Byte thesdFlag;
            thesdFlag =  this.getSdFlag() ;
            toStringBuilder.append( "sdFlag", thesdFlag );
        }

        {
            Byte thehdFlag;
            thehdFlag =  this.getHdFlag() ;
            toStringBuilder.append( "hdFlag", thehdFlag );
        }

        {
            String thehdFormat;
            thehdFormat =  this.getHdFormat() ;
            toStringBuilder.append( "hdFormat", thehdFormat );
        }

        {
            String theurlLink;
            theurlLink =  this.getUrlLink() ;
            toStringBuilder.append( "urlLink", theurlLink );
        }

        {
            String theisan;
            theisan =  this.getIsan() ;
            toStringBuilder.append( "isan", theisan );
        }

        {
            String thenotes;
            thenotes =  this.getNotes() ;
            toStringBuilder.append( "notes", thenotes );
        }

    }

    /**
     *  {@inheritDoc}
     */
    public String toString() {
        // Passing this lets the builder name the object in the output before the field list.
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
        // throwing. Instances of subclasses pass this check.
        if ( !( object instanceof SlateType )) { 
            equalsBuilder.appendSuper( false );
            return ;
        }

        // The identity shortcut appends nothing, leaving the builder's result as it already was.
        if ( this == object ) {
            return ;
        }

        // Each pair is appended as this side against that side. Two nulls count as equal, and a
        // null against a value counts as unequal.
        final SlateType that = ((SlateType) object );
        {
            String lhsprefix;
            lhsprefix =  this.getPrefix() ;
            String rhsprefix;
            rhsprefix =  that.getPrefix() ;
            equalsBuilder.append( lhsprefix, rhsprefix );
        }

        {
            String lhscode;
            lhscode =  this.getCode() ;
            String rhscode;
            rhscode =  that.getCode() ;
            equalsBuilder.append( lhscode, rhscode );
        }

        {
            String lhsadTitle;
            lhsadTitle =  this.getAdTitle() ;
            String rhsadTitle;
            rhsadTitle =  that.getAdTitle() ;
            equalsBuilder.append( lhsadTitle, rhsadTitle );
        }

        {
            String lhsjobNumber;
            lhsjobNumber =  this.getJobNumber() ;
            String rhsjobNumber;
            rhsjobNumber =  that.getJobNumber() ;
            equalsBuilder.append( lhsjobNumber, rhsjobNumber );
        }

        {
            String lhsbrand;
            lhsbrand =  this.getBrand() ;
            String rhsbrand;
            rhsbrand =  that.getBrand() ;
            equalsBuilder.append( lhsbrand, rhsbrand );
        }

        {
            String lhsproduct;
            lhsproduct =  this.getProduct() ;
            String rhsproduct;
            rhsproduct =  that.getProduct() ;
            equalsBuilder.append( lhsproduct, rhsproduct );
        }

        {
            String lhsadvertiser;
            lhsadvertiser =  this.getAdvertiser() ;
            String rhsadvertiser;
            rhsadvertiser =  that.getAdvertiser() ;
            equalsBuilder.append( lhsadvertiser, rhsadvertiser );
        }

        {
            String lhscopyright;
            lhscopyright =  this.getCopyright() ;
            String rhscopyright;
            rhscopyright =  that.getCopyright() ;
            equalsBuilder.append( lhscopyright, rhscopyright );
        }

        {
            String lhsagencyOfficeLocation;
            lhsagencyOfficeLocation =  this.getAgencyOfficeLocation() ;
            String rhsagencyOfficeLocation;
            rhsagencyOfficeLocation =  that.getAgencyOfficeLocation() ;
            equalsBuilder.append( lhsagencyOfficeLocation, rhsagencyOfficeLocation );
        }

        {
            String lhscampaign;
            lhscampaign =  this.getCampaign() ;
            String rhscampaign;
            rhscampaign =  that.getCampaign() ;
            equalsBuilder.append( lhscampaign, rhscampaign );
        }

        {
            // Calendars use their own equals, which compares the points in time. A value with a
            // time zone against one without can come out unequal even for the same day.
            XMLGregorianCalendar lhscreated;
            lhscreated =  this.getCreated() ;
            XMLGregorianCalendar rhscreated;
            rhscreated =  that.getCreated() ;
            equalsBuilder.append( lhscreated, rhscreated );
        }

        {
            XMLGregorianCalendar lhsstartDate;
            lhsstartDate =  this.getStartDate() ;
            XMLGregorianCalendar rhsstartDate;
            rhsstartDate =  that.getStartDate() ;
            equalsBuilder.append( lhsstartDate, rhsstartDate );
        }

        {
            XMLGregorianCalendar lhsendDate;
            lhsendDate =  this.getEndDate() ;
            XMLGregorianCalendar rhsendDate;
            rhsendDate =  that.getEndDate() ;
            equalsBuilder.append( lhsendDate, rhsendDate );
        }

        {
            // Boxed bytes compare by value, so two separately created Byte objects holding 3 are
            // equal.
            Byte lhsadStatus;
            lhsadStatus =  this.getAdStatus() ;
            Byte rhsadStatus;
            rhsadStatus =  that.getAdStatus() ;
            equalsBuilder.append( lhsadStatus, rhsadStatus );
        }

        {
            String lhsmedium;
            lhsmedium =  this.getMedium() ;
            String rhsmedium;
            rhsmedium =  that.getMedium() ;
            equalsBuilder.append( lhsmedium, rhsmedium );
        }

        {
            // Compared as text, so "30" against "030" is unequal even though both read as the same
            // length.
            String lhslength;
            lhslength =  this.getLength() ;
            String rhslength;
            rhslength =  that.getLength() ;
            equalsBuilder.append( lhslength, rhslength );
        }

        {
            Byte lhsd3Flag;
            lhsd3Flag =  this.getD3Flag() ;
            Byte rhsd3Flag;
            rhsd3Flag =  that.getD3Flag() ;
            equalsBuilder.append( lhsd3Flag, rhsd3Flag );
        }

        {
            Byte lhssdFlag;
            lhssdFlag =  this.getSdFlag() ;
            Byte rhssdFlag;
            rhssdFlag =  that.getSdFlag() ;
            equalsBuilder.append( lhssdFlag, rhssdFlag );
        }

        {
            Byte lhshdFlag;
            lhshdFlag =  this.getHdFlag() ;
            Byte rhshdFlag;
            rhshdFlag =  that.getHdFlag() ;
            equalsBuilder.append( lhshdFlag, rhshdFlag );
        }

        {
            String lhshdFormat;
            lhshdFormat =  this.getHdFormat() ;
            String rhshdFormat;
            rhshdFormat =  that.getHdFormat() ;
            equalsBuilder.append( lhshdFormat, rhshdFormat );
        }

        {
            String lhsurlLink;
            lhsurlLink =  this.getUrlLink() ;
            String rhsurlLink;
            rhsurlLink =  that.getUrlLink() ;
            equalsBuilder.append( lhsurlLink, rhsurlLink );
        }

        {
            String lhsisan;
            lhsisan =  this.getIsan() ;
            String rhsisan;
            rhsisan =  that.getIsan() ;
            equalsBuilder.append( lhsisan, rhsisan );
        }

        {
            String lhsnotes;
            lhsnotes =  this.getNotes() ;
            String rhsnotes;
            rhsnotes =  that.getNotes() ;
            equalsBuilder.append( lhsnotes, rhsnotes );
        }

    }

    /**
     *  {@inheritDoc}
     */
    public boolean equals(final Object object) {
        // The type check runs first, so null returns false without creating a builder.
        if (!( object instanceof SlateType )) {
            return false;
        }
        if ( this == object ) {
            return true;
        }
        // The builder's result starts out true, and any field mismatch appended in equals(Object,
        // EqualsBuilder) turns it false.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
