package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;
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
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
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
 * <p>Java class for AssetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssetType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}AlternateId" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}ProviderQAContact" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}AssetName" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Product" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Provider" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Description" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}Ext" minOccurs="0"/>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}MasterSourceRef" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="uriId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="providerVersionNum" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="internalVersionNum" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="creationDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="startDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="endDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="notifyURI" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="lastModifiedDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="eTag" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="state" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="stateDetail" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "alternateId",
    "providerQAContact",
    "assetName",
    "product",
    "provider",
    "description",
    "ext",
    "masterSourceRef"
})
@XmlSeeAlso({
    // JAXB learns these subclasses from this list, so a context built from AssetType alone can
    // still bind them. A new subclass left out of the list may not be recognised when AssetType is
    // the only class named. Because the class is abstract, every bound instance is one of its
    // subclasses.
    TitleBaseType.class,
    ContentAssetType.class,
    CategoryType.class,
    OfferType.class,
    ContentGroupType.class,
    TermsType.class,
    PlacementOpportunityGroupType.class,
    SignalGroupAssetType.class
})
public abstract class AssetType
    implements Equals, HashCode, ToString
{

    // Field access means JAXB reads and writes these fields directly, not through the getters. A
    // null alternateId therefore marshals as no AlternateId elements, the same as an empty list.
    // Every element field must stay listed in propOrder, which fixes the order the elements are
    // written in. The attribute fields below are not listed there.
    @XmlElement(name = "AlternateId", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected List<AlternateIdType> alternateId;
    @XmlElement(name = "ProviderQAContact", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected String providerQAContact;
    @XmlElement(name = "AssetName", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected AssetNameType assetName;
    @XmlElement(name = "Product", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ProductType product;
    @XmlElement(name = "Provider", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ProviderType provider;
    @XmlElement(name = "Description", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected DescriptionType description;
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected ExtType ext;
    @XmlElement(name = "MasterSourceRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
    protected AssetRefType masterSourceRef;
    // required only marks the attribute as mandatory in the schema. The field and setUriId accept
    // null, and nothing in this class rejects it.
    @XmlAttribute(name = "uriId", required = true)
    protected String uriId;
    // BigInteger matches the schema's unbounded integer type, so a large version number is held
    // exactly and cannot overflow.
    @XmlAttribute(name = "providerVersionNum")
    protected BigInteger providerVersionNum;
    @XmlAttribute(name = "internalVersionNum")
    protected BigInteger internalVersionNum;
    @XmlAttribute(name = "creationDateTime")
    protected XMLGregorianCalendar creationDateTime;
    @XmlAttribute(name = "startDateTime")
    protected XMLGregorianCalendar startDateTime;
    @XmlAttribute(name = "endDateTime")
    protected XMLGregorianCalendar endDateTime;
    // The value is kept as a plain String, and nothing here checks it for URI syntax.
    @XmlAttribute(name = "notifyURI")
    @XmlSchemaType(name = "anyURI")
    protected String notifyURI;
    @XmlAttribute(name = "lastModifiedDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastModifiedDateTime;
    @XmlAttribute(name = "eTag")
    protected String eTag;
    @XmlAttribute(name = "state")
    protected String state;
    @XmlAttribute(name = "stateDetail")
    protected String stateDetail;
    // This map collects attributes from other namespaces that have no field of their own. It is
    // created with the object and has no setter, so it is never null. It is left out of hashCode,
    // equals and toString, so two assets that differ only in these attributes compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the alternateId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the alternateId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlternateId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AlternateIdType }
     * 
     * 
     */
    public List<AlternateIdType> getAlternateId() {
        // The lazy creation means this getter never returns null, but it also writes the field.
        // The first call on an object whose list is null leaves an empty list in place. hashCode,
        // toString and equals all go through this getter, so each of them has that side effect. In
        // equals it happens on both objects.
        if (alternateId == null) {
            alternateId = new ArrayList<AlternateIdType>();
        }
        return this.alternateId;
    }

    /**
     * Gets the value of the providerQAContact property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderQAContact() {
        return providerQAContact;
    }

    /**
     * Sets the value of the providerQAContact property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderQAContact(String value) {
        this.providerQAContact = value;
    }

    /**
     * Gets the value of the assetName property.
     * 
     * @return
     *     possible object is
     *     {@link AssetNameType }
     *     
     */
    public AssetNameType getAssetName() {
        return assetName;
    }

    /**
     * Sets the value of the assetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssetNameType }
     *     
     */
    public void setAssetName(AssetNameType value) {
        this.assetName = value;
    }

    /**
     * Gets the value of the product property.
     * 
     * @return
     *     possible object is
     *     {@link ProductType }
     *     
     */
    public ProductType getProduct() {
        return product;
    }

    /**
     * Sets the value of the product property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductType }
     *     
     */
    public void setProduct(ProductType value) {
        this.product = value;
    }

    /**
     * Gets the value of the provider property.
     * 
     * @return
     *     possible object is
     *     {@link ProviderType }
     *     
     */
    public ProviderType getProvider() {
        return provider;
    }

    /**
     * Sets the value of the provider property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProviderType }
     *     
     */
    public void setProvider(ProviderType value) {
        this.provider = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link DescriptionType }
     *     
     */
    public DescriptionType getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link DescriptionType }
     *     
     */
    public void setDescription(DescriptionType value) {
        this.description = value;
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
     * @param value
     *     allowed object is
     *     {@link ExtType }
     *     
     */
    public void setExt(ExtType value) {
        this.ext = value;
    }

    /**
     * Gets the value of the masterSourceRef property.
     * 
     * @return
     *     possible object is
     *     {@link AssetRefType }
     *     
     */
    public AssetRefType getMasterSourceRef() {
        return masterSourceRef;
    }

    /**
     * Sets the value of the masterSourceRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssetRefType }
     *     
     */
    public void setMasterSourceRef(AssetRefType value) {
        this.masterSourceRef = value;
    }

    /**
     * Gets the value of the uriId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUriId() {
        return uriId;
    }

    /**
     * Sets the value of the uriId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUriId(String value) {
        this.uriId = value;
    }

    /**
     * Gets the value of the providerVersionNum property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getProviderVersionNum() {
        return providerVersionNum;
    }

    /**
     * Sets the value of the providerVersionNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setProviderVersionNum(BigInteger value) {
        this.providerVersionNum = value;
    }

    /**
     * Gets the value of the internalVersionNum property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInternalVersionNum() {
        return internalVersionNum;
    }

    /**
     * Sets the value of the internalVersionNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInternalVersionNum(BigInteger value) {
        this.internalVersionNum = value;
    }

    /**
     * Gets the value of the creationDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreationDateTime() {
        return creationDateTime;
    }

    /**
     * Sets the value of the creationDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreationDateTime(XMLGregorianCalendar value) {
        this.creationDateTime = value;
    }

    /**
     * Gets the value of the startDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getStartDateTime() {
        return startDateTime;
    }

    /**
     * Sets the value of the startDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setStartDateTime(XMLGregorianCalendar value) {
        this.startDateTime = value;
    }

    /**
     * Gets the value of the endDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEndDateTime() {
        return endDateTime;
    }

    /**
     * Sets the value of the endDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEndDateTime(XMLGregorianCalendar value) {
        this.endDateTime = value;
    }

    /**
     * Gets the value of the notifyURI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNotifyURI() {
        return notifyURI;
    }

    /**
     * Sets the value of the notifyURI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNotifyURI(String value) {
        this.notifyURI = value;
    }

    /**
     * Gets the value of the lastModifiedDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    /**
     * Sets the value of the lastModifiedDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLastModifiedDateTime(XMLGregorianCalendar value) {
        this.lastModifiedDateTime = value;
    }

    /**
     * Gets the value of the eTag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getETag() {
        return eTag;
    }

    /**
     * Sets the value of the eTag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setETag(String value) {
        this.eTag = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Gets the value of the stateDetail property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStateDetail() {
        return stateDetail;
    }

    /**
     * Sets the value of the stateDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStateDetail(String value) {
        this.stateDetail = value;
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
        // This returns the field itself, not a copy, so entries added or removed here are what
        // JAXB marshals.
        return otherAttributes;
    }

    // This appends the same fields, in the same order, that equals compares, so equal objects get
    // equal hash codes. A field added to one method must be added to the other. Because
    // alternateId is read through its getter, a null list hashes the same as an empty one.
    // otherAttributes is not included.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            hashCodeBuilder.append(this.getAlternateId());
        }
        {
            hashCodeBuilder.append(this.getProviderQAContact());
        }
        {
            hashCodeBuilder.append(this.getAssetName());
        }
        {
            hashCodeBuilder.append(this.getProduct());
        }
        {
            hashCodeBuilder.append(this.getProvider());
        }
        {
            hashCodeBuilder.append(this.getDescription());
        }
        {
            hashCodeBuilder.append(this.getExt());
        }
        {
            hashCodeBuilder.append(this.getMasterSourceRef());
        }
        {
            hashCodeBuilder.append(this.getUriId());
        }
        {
            hashCodeBuilder.append(this.getProviderVersionNum());
        }
        {
            hashCodeBuilder.append(this.getInternalVersionNum());
        }
        {
            hashCodeBuilder.append(this.getCreationDateTime());
        }
        {
            hashCodeBuilder.append(this.getStartDateTime());
        }
        {
            hashCodeBuilder.append(this.getEndDateTime());
        }
        {
            hashCodeBuilder.append(this.getNotifyURI());
        }
        {
            hashCodeBuilder.append(this.getLastModifiedDateTime());
        }
        {
            hashCodeBuilder.append(this.getETag());
        }
        {
            hashCodeBuilder.append(this.getState());
        }
        {
            hashCodeBuilder.append(this.getStateDetail());
        }
    }

    public int hashCode() {
        // A new builder on each call keeps the result from depending on any earlier call.
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        // This call is virtual, so a subclass that overrides hashCode(HashCodeBuilder) gets its
        // own fields included here.
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // The fields are appended in declaration order, and otherAttributes is not shown. A null
    // alternateId is printed as an empty list, and the object keeps that list afterwards.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            List<AlternateIdType> theAlternateId;
            theAlternateId = (this.getAlternateId());
            toStringBuilder.append("alternateId", theAlternateId);
        }
        {
            String theProviderQAContact;
            theProviderQAContact = this.getProviderQAContact();
            toStringBuilder.append("providerQAContact", theProviderQAContact);
        }
        {
            AssetNameType theAssetName;
            theAssetName = this.getAssetName();
            toStringBuilder.append("assetName", theAssetName);
        }
        {
            ProductType theProduct;
            theProduct = this.getProduct();
            toStringBuilder.append("product", theProduct);
        }
        {
            ProviderType theProvider;
            theProvider = this.getProvider();
            toStringBuilder.append("provider", theProvider);
        }
        {
            DescriptionType theDescription;
            theDescription = this.getDescription();
            toStringBuilder.append("description", theDescription);
        }
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            AssetRefType theMasterSourceRef;
            theMasterSourceRef = this.getMasterSourceRef();
            toStringBuilder.append("masterSourceRef", theMasterSourceRef);
        }
        {
            String theUriId;
            theUriId = this.getUriId();
            toStringBuilder.append("uriId", theUriId);
        }
        {
            BigInteger theProviderVersionNum;
            theProviderVersionNum = this.getProviderVersionNum();
            toStringBuilder.append("providerVersionNum", theProviderVersionNum);
        }
        {
            BigInteger theInternalVersionNum;
            theInternalVersionNum = this.getInternalVersionNum();
            toStringBuilder.append("internalVersionNum", theInternalVersionNum);
        }
        {
            XMLGregorianCalendar theCreationDateTime;
            theCreationDateTime = this.getCreationDateTime();
            toStringBuilder.append("creationDateTime", theCreationDateTime);
        }
        {
            XMLGregorianCalendar theStartDateTime;
            theStartDateTime = this.getStartDateTime();
            toStringBuilder.append("startDateTime", theStartDateTime);
        }
        {
            XMLGregorianCalendar theEndDateTime;
            theEndDateTime = this.getEndDateTime();
            toStringBuilder.append("endDateTime", theEndDateTime);
        }
        {
            String theNotifyURI;
            theNotifyURI = this.getNotifyURI();
            toStringBuilder.append("notifyURI", theNotifyURI);
        }
        {
            XMLGregorianCalendar theLastModifiedDateTime;
            theLastModifiedDateTime = this.getLastModifiedDateTime();
            toStringBuilder.append("lastModifiedDateTime", theLastModifiedDateTime);
        }
        {
            String theETag;
            theETag = this.getETag();
            toStringBuilder.append("eTag", theETag);
        }
        {
            String theState;
            theState = this.getState();
            toStringBuilder.append("state", theState);
        }
        {
            String theStateDetail;
            theStateDetail = this.getStateDetail();
            toStringBuilder.append("stateDetail", theStateDetail);
        }
    }

    public String toString() {
        // Passing this lets the builder name the object in the output.
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Only the fields declared in AssetType are compared. Nothing here checks that both objects
    // have the same concrete subclass. The result is recorded in the builder rather than returned,
    // so later appends can still change the builder's state.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // instanceof is false for null, so a null argument marks the builder unequal without being
        // dereferenced. This check must stay ahead of the cast below.
        if (!(object instanceof AssetType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        // Comparing an object with itself skips every field and leaves the builder's state as it
        // was.
        if (this == object) {
            return ;
        }
        final AssetType that = ((AssetType) object);
        {
            // Both lists are read through the getter, so a null list and an empty list compare
            // equal. Both objects are left holding a list afterwards.
            List<AlternateIdType> lhsAlternateId;
            lhsAlternateId = (this.getAlternateId());
            List<AlternateIdType> rhsAlternateId;
            rhsAlternateId = (that.getAlternateId());
            equalsBuilder.append(lhsAlternateId, rhsAlternateId);
        }
        {
            String lhsProviderQAContact;
            lhsProviderQAContact = this.getProviderQAContact();
            String rhsProviderQAContact;
            rhsProviderQAContact = that.getProviderQAContact();
            equalsBuilder.append(lhsProviderQAContact, rhsProviderQAContact);
        }
        {
            AssetNameType lhsAssetName;
            lhsAssetName = this.getAssetName();
            AssetNameType rhsAssetName;
            rhsAssetName = that.getAssetName();
            equalsBuilder.append(lhsAssetName, rhsAssetName);
        }
        {
            ProductType lhsProduct;
            lhsProduct = this.getProduct();
            ProductType rhsProduct;
            rhsProduct = that.getProduct();
            equalsBuilder.append(lhsProduct, rhsProduct);
        }
        {
            ProviderType lhsProvider;
            lhsProvider = this.getProvider();
            ProviderType rhsProvider;
            rhsProvider = that.getProvider();
            equalsBuilder.append(lhsProvider, rhsProvider);
        }
        {
            DescriptionType lhsDescription;
            lhsDescription = this.getDescription();
            DescriptionType rhsDescription;
            rhsDescription = that.getDescription();
            equalsBuilder.append(lhsDescription, rhsDescription);
        }
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            AssetRefType lhsMasterSourceRef;
            lhsMasterSourceRef = this.getMasterSourceRef();
            AssetRefType rhsMasterSourceRef;
            rhsMasterSourceRef = that.getMasterSourceRef();
            equalsBuilder.append(lhsMasterSourceRef, rhsMasterSourceRef);
        }
        {
            String lhsUriId;
            lhsUriId = this.getUriId();
            String rhsUriId;
            rhsUriId = that.getUriId();
            equalsBuilder.append(lhsUriId, rhsUriId);
        }
        {
            BigInteger lhsProviderVersionNum;
            lhsProviderVersionNum = this.getProviderVersionNum();
            BigInteger rhsProviderVersionNum;
            rhsProviderVersionNum = that.getProviderVersionNum();
            equalsBuilder.append(lhsProviderVersionNum, rhsProviderVersionNum);
        }
        {
            BigInteger lhsInternalVersionNum;
            lhsInternalVersionNum = this.getInternalVersionNum();
            BigInteger rhsInternalVersionNum;
            rhsInternalVersionNum = that.getInternalVersionNum();
            equalsBuilder.append(lhsInternalVersionNum, rhsInternalVersionNum);
        }
        {
            // These calendars are compared as whole values through the builder, with no separate
            // handling for time zones here.
            XMLGregorianCalendar lhsCreationDateTime;
            lhsCreationDateTime = this.getCreationDateTime();
            XMLGregorianCalendar rhsCreationDateTime;
            rhsCreationDateTime = that.getCreationDateTime();
            equalsBuilder.append(lhsCreationDateTime, rhsCreationDateTime);
        }
        {
            XMLGregorianCalendar lhsStartDateTime;
            lhsStartDateTime = this.getStartDateTime();
            XMLGregorianCalendar rhsStartDateTime;
            rhsStartDateTime = that.getStartDateTime();
            equalsBuilder.append(lhsStartDateTime, rhsStartDateTime);
        }
        {
            XMLGregorianCalendar lhsEndDateTime;
            lhsEndDateTime = this.getEndDateTime();
            XMLGregorianCalendar rhsEndDateTime;
            rhsEndDateTime = that.getEndDateTime();
            equalsBuilder.append(lhsEndDateTime, rhsEndDateTime);
        }
        {
            String lhsNotifyURI;
            lhsNotifyURI = this.getNotifyURI();
            String rhsNotifyURI;
            rhsNotifyURI = that.getNotifyURI();
            equalsBuilder.append(lhsNotifyURI, rhsNotifyURI);
        }
        {
            XMLGregorianCalendar lhsLastModifiedDateTime;
            lhsLastModifiedDateTime = this.getLastModifiedDateTime();
            XMLGregorianCalendar rhsLastModifiedDateTime;
            rhsLastModifiedDateTime = that.getLastModifiedDateTime();
            equalsBuilder.append(lhsLastModifiedDateTime, rhsLastModifiedDateTime);
        }
        {
            String lhsETag;
            lhsETag = this.getETag();
            String rhsETag;
            rhsETag = that.getETag();
            equalsBuilder.append(lhsETag, rhsETag);
        }
        {
            String lhsState;
            lhsState = this.getState();
            String rhsState;
            rhsState = that.getState();
            equalsBuilder.append(lhsState, rhsState);
        }
        {
            String lhsStateDetail;
            lhsStateDetail = this.getStateDetail();
            String rhsStateDetail;
            rhsStateDetail = that.getStateDetail();
            equalsBuilder.append(lhsStateDetail, rhsStateDetail);
        }
    }

    // The quick checks repeat those in the builder version. That way null, foreign types and
    // self-comparison are settled without creating a builder.
    public boolean equals(Object object) {
        if (!(object instanceof AssetType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // A fresh builder makes the result depend only on these two objects.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        // This call is virtual, so a subclass that overrides equals(Object, EqualsBuilder) has its
        // own fields compared as well.
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
