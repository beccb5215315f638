/*
 * Binds an XML metadata record to Java objects through JAXB. The outer type holds one free-text
 * string and ten nested section objects. Each nested static class holds one section's text values,
 * in several cases a ContactType, and in one case a Byte. JAXB reads and writes the fields
 * directly, in the order each propOrder lists, and maps underscore-separated element names onto
 * camel-case fields. Every type gets value equality, hashing and string output by feeding its
 * fields in one fixed order to a builder, and each no-argument form creates a JAXB builder and
 * delegates to the builder-taking form.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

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
 * Field access means JAXB binds the protected fields directly and never calls the getters or
 * setters, so logic added to an accessor is bypassed during marshalling and unmarshalling. The
 * propOrder list fixes the child element order and must name every bound field by its Java name;
 * JAXB rejects the class when the context is built if an entry is missing or misspelled. The class
 * has no root-element annotation, so marshalling a MetadataType on its own needs it wrapped in a
 * JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metadataType", namespace = "https://www.ad-id.org/api", propOrder = {
    "miscellaneous",
    "advertisement",
    "advertiser",
    "agency",
    "brandProduct",
    "production",
    "media",
    "traffic",
    "talent",
    "legal",
    "research"
})
public class MetadataType
    implements Equals, HashCode, ToString
{

    // Required marks the element as mandatory in a schema derived from this class, but JAXB does
    // not reject an unmarshalled document that lacks it unless schema validation is switched on.
    // The field can therefore still be null. As a bare String it carries nothing beyond its text.
    @XmlElement(required = true)
    protected String miscellaneous;
    // Holds the nested Advertisement section under the element name advertisement, taken from the
    // field. Like every section field below it starts null, and it stays null unless it is set or
    // unmarshalled. None of the section's own children are marked required.
    @XmlElement(required = true)
    protected Advertisement advertisement;
    // Advertiser section, made of a notes string and one ContactType. The element takes the field
    // name, advertiser.
    @XmlElement(required = true)
    protected Advertiser advertiser;
    // Agency section, the widest group of role strings, with one ContactType among them.
    @XmlElement(required = true)
    protected Agency agency;
    // The only top-level field whose element name differs from its Java name: the XML uses
    // brand_product. The propOrder entry above still uses brandProduct, because JAXB matches
    // propOrder against Java property names.
    @XmlElement(name = "brand_product", required = true)
    protected BrandProduct brandProduct;
    // Production section, holding cost, credit and music strings plus one ContactType.
    @XmlElement(required = true)
    protected Production production;
    // Media section. Its start and end values are plain strings, so no date format is checked on
    // read or write.
    @XmlElement(required = true)
    protected Media media;
    // Traffic section, holding status, network and clearance text plus one ContactType.
    @XmlElement(required = true)
    protected Traffic traffic;
    // Talent section, the only part of this record that holds a non-string scalar, a Byte.
    @XmlElement(required = true)
    protected Talent talent;
    // Legal section, made of six optional strings.
    @XmlElement(required = true)
    protected Legal legal;
    // Research section, made of five optional strings. It is the last entry in propOrder, so it is
    // the last child element written.
    @XmlElement(required = true)
    protected Research research;

    /**
     * Gets the value of the miscellaneous property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMiscellaneous() {
        // Returns the stored text exactly as held. The result is null when the element was absent
        // from the input or was never set.
        return miscellaneous;
    }

    /**
     * Sets the value of the miscellaneous property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMiscellaneous(String value) {
        // Stores the value with no trimming or checking. Assigning null makes the marshaller leave
        // the element out, even though it is marked required.
        this.miscellaneous = value;
    }

    /**
     * Gets the value of the advertisement property.
     * 
     * @return
     *     possible object is
     *     {@link Advertisement }
     *     
     */
    public Advertisement getAdvertisement() {
        // Returns the same Advertisement instance this object holds. Edits made through it
        // therefore change this object's equals, hashCode and toString results as well.
        return advertisement;
    }

    /**
     * Sets the value of the advertisement property.
     * 
     * @param value
     *     allowed object is
     *     {@link Advertisement }
     *     
     */
    public void setAdvertisement(Advertisement value) {
        // Replaces the whole section by reference; the passed object is shared, not copied, so
        // later changes to it are visible through the getter.
        this.advertisement = value;
    }

    /**
     * Gets the value of the advertiser property.
     * 
     * @return
     *     possible object is
     *     {@link Advertiser }
     *     
     */
    public Advertiser getAdvertiser() {
        // Returns the held Advertiser, or null when the advertiser element is absent. In equals,
        // two nulls here count as matching.
        return advertiser;
    }

    /**
     * Sets the value of the advertiser property.
     * 
     * @param value
     *     allowed object is
     *     {@link Advertiser }
     *     
     */
    public void setAdvertiser(Advertiser value) {
        // Assigns the section reference directly. Passing null removes the advertiser element from
        // marshalled output.
        this.advertiser = value;
    }

    /**
     * Gets the value of the agency property.
     * 
     * @return
     *     possible object is
     *     {@link Agency }
     *     
     */
    public Agency getAgency() {
        // Returns the held Agency instance, or null if none was set.
        return agency;
    }

    /**
     * Sets the value of the agency property.
     * 
     * @param value
     *     allowed object is
     *     {@link Agency }
     *     
     */
    public void setAgency(Agency value) {
        // Assigns by reference, with no check that the Agency has any of its thirteen children
        // filled in.
        this.agency = value;
    }

    /**
     * Gets the value of the brandProduct property.
     * 
     * @return
     *     possible object is
     *     {@link BrandProduct }
     *     
     */
    public BrandProduct getBrandProduct() {
        // Returns the section that is read from and written to the brand_product element.
        return brandProduct;
    }

    /**
     * Sets the value of the brandProduct property.
     * 
     * @param value
     *     allowed object is
     *     {@link BrandProduct }
     *     
     */
    public void setBrandProduct(BrandProduct value) {
        // Stores the section written under brand_product. The accessors keep the Java name, and
        // only the XML side uses the underscore form.
        this.brandProduct = value;
    }

    /**
     * Gets the value of the production property.
     * 
     * @return
     *     possible object is
     *     {@link Production }
     *     
     */
    public Production getProduction() {
        // Returns the held Production section, which carries eighteen fields of its own.
        return production;
    }

    /**
     * Sets the value of the production property.
     * 
     * @param value
     *     allowed object is
     *     {@link Production }
     *     
     */
    public void setProduction(Production value) {
        // Assigns by reference, so one Production can be shared by two MetadataType objects, and a
        // change to it then shows in both.
        this.production = value;
    }

    /**
     * Gets the value of the media property.
     * 
     * @return
     *     possible object is
     *     {@link Media }
     *     
     */
    public Media getMedia() {
        // Returns the held Media section or null; its date-like values come back as the raw
        // strings that were read.
        return media;
    }

    /**
     * Sets the value of the media property.
     * 
     * @param value
     *     allowed object is
     *     {@link Media }
     *     
     */
    public void setMedia(Media value) {
        // Stores the Media reference unchanged. Null drops the media element from output.
        this.media = value;
    }

    /**
     * Gets the value of the traffic property.
     * 
     * @return
     *     possible object is
     *     {@link Traffic }
     *     
     */
    public Traffic getTraffic() {
        // Returns the held Traffic section or null.
        return traffic;
    }

    /**
     * Sets the value of the traffic property.
     * 
     * @param value
     *     allowed object is
     *     {@link Traffic }
     *     
     */
    public void setTraffic(Traffic value) {
        // Stores the Traffic reference unchanged. Null drops the traffic element from output.
        this.traffic = value;
    }

    /**
     * Gets the value of the talent property.
     * 
     * @return
     *     possible object is
     *     {@link Talent }
     *     
     */
    public Talent getTalent() {
        // Returns the held Talent section or null.
        return talent;
    }

    /**
     * Sets the value of the talent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Talent }
     *     
     */
    public void setTalent(Talent value) {
        // Stores the Talent reference unchanged. Its Byte child is not range-checked here, because
        // the Byte type itself already limits it to -128 through 127.
        this.talent = value;
    }

    /**
     * Gets the value of the legal property.
     * 
     * @return
     *     possible object is
     *     {@link Legal }
     *     
     */
    public Legal getLegal() {
        // Returns the held Legal section or null.
        return legal;
    }

    /**
     * Sets the value of the legal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Legal }
     *     
     */
    public void setLegal(Legal value) {
        // Stores the Legal reference unchanged.
        this.legal = value;
    }

    /**
     * Gets the value of the research property.
     * 
     * @return
     *     possible object is
     *     {@link Research }
     *     
     */
    public Research getResearch() {
        // Returns the held Research section or null.
        return research;
    }

    /**
     * Sets the value of the research property.
     * 
     * @param value
     *     allowed object is
     *     {@link Research }
     *     
     */
    public void setResearch(Research value) {
        // Stores the Research reference unchanged. Null drops the last child element from output.
        this.research = value;
    }

    // Feeds the eleven fields into the caller's builder in propOrder sequence, which is also the
    // sequence equals compares them in. Two objects that equals accepts therefore append equal
    // values at each step and end with the same hash. Order matters: under the base builder rule
    // total = total × multiplier + fieldHash, swapping fields with hashes h1 and h2 turns (t·m +
    // h1)·m + h2 into (t·m + h2)·m + h1. The two results differ whenever h1 differs from h2.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            // Each field gets its own braced block, so the local variable is scoped to a single
            // step. The block only reads through the getter and appends.
            String theMiscellaneous;
            theMiscellaneous = this.getMiscellaneous();
            // A null value still advances the builder: it multiplies the running total without
            // adding a value hash, so an unset field still shifts how every later field lands.
            hashCodeBuilder.append(theMiscellaneous);
        }
        {
            Advertisement theAdvertisement;
            theAdvertisement = this.getAdvertisement();
            // The nested section is appended as one object, so its own field values decide what it
            // contributes. A change deep inside Advertisement therefore changes this hash.
            hashCodeBuilder.append(theAdvertisement);
        }
        {
            Advertiser theAdvertiser;
            theAdvertiser = this.getAdvertiser();
            // Advertiser comes third, matching its position in equals and in propOrder.
            hashCodeBuilder.append(theAdvertiser);
        }
        {
            Agency theAgency;
            theAgency = this.getAgency();
            hashCodeBuilder.append(theAgency);
        }
        {
            BrandProduct theBrandProduct;
            theBrandProduct = this.getBrandProduct();
            // brandProduct is appended by its Java value; the XML name brand_product plays no part
            // in hashing.
            hashCodeBuilder.append(theBrandProduct);
        }
        {
            Production theProduction;
            theProduction = this.getProduction();
            hashCodeBuilder.append(theProduction);
        }
        {
            Media theMedia;
            theMedia = this.getMedia();
            // Media's string dates are hashed as text, so two spellings of the same day give
            // different contributions.
            hashCodeBuilder.append(theMedia);
        }
        {
            Traffic theTraffic;
            theTraffic = this.getTraffic();
            hashCodeBuilder.append(theTraffic);
        }
        {
            Talent theTalent;
            theTalent = this.getTalent();
            // Talent's Byte and its contacts reach this total only through the Talent object
            // appended here.
            hashCodeBuilder.append(theTalent);
        }
        {
            Legal theLegal;
            theLegal = this.getLegal();
            hashCodeBuilder.append(theLegal);
        }
        {
            Research theResearch;
            theResearch = this.getResearch();
            // Research is appended last. A new field needs a step here, in toString and in equals
            // at the same position; otherwise equal objects could hash differently.
            hashCodeBuilder.append(theResearch);
        }
    }

    // Builds a fresh JAXB builder on each call, so nothing is cached. The hash is recomputed from
    // the current fields every time and changes whenever a field changes, which affects an object
    // already placed in a hash-based collection.
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        // Delegates the field walk to the builder-taking method. Other types can call that method
        // with their own builder to fold this object into a larger hash.
        this.hashCode(hashCodeBuilder);
        // Reads the accumulated total. With all eleven fields null, the result depends only on the
        // builder's starting value and multiplier, applied eleven times.
        return hashCodeBuilder.toHashCode();
    }

    // Appends each field under its Java name in propOrder sequence, so the text shows brandProduct
    // rather than brand_product. Null fields are still listed, in whatever form the builder's
    // style uses for null.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            String theMiscellaneous;
            theMiscellaneous = this.getMiscellaneous();
            // Label strings are hand-written and not tied to the field names. Renaming a field
            // leaves the old label in the output until this string is changed too.
            toStringBuilder.append("miscellaneous", theMiscellaneous);
        }
        {
            Advertisement theAdvertisement;
            theAdvertisement = this.getAdvertisement();
            // The nested section is passed as an object, so how it appears depends on the
            // builder's handling of objects and on Advertisement's own toString.
            toStringBuilder.append("advertisement", theAdvertisement);
        }
        {
            Advertiser theAdvertiser;
            theAdvertiser = this.getAdvertiser();
            toStringBuilder.append("advertiser", theAdvertiser);
        }
        {
            Agency theAgency;
            theAgency = this.getAgency();
            toStringBuilder.append("agency", theAgency);
        }
        {
            BrandProduct theBrandProduct;
            theBrandProduct = this.getBrandProduct();
            // Uses the Java name brandProduct as the label, unlike the XML element brand_product.
            toStringBuilder.append("brandProduct", theBrandProduct);
        }
        {
            Production theProduction;
            theProduction = this.getProduction();
            toStringBuilder.append("production", theProduction);
        }
        {
            Media theMedia;
            theMedia = this.getMedia();
            toStringBuilder.append("media", theMedia);
        }
        {
            Traffic theTraffic;
            theTraffic = this.getTraffic();
            toStringBuilder.append("traffic", theTraffic);
        }
        {
            Talent theTalent;
            theTalent = this.getTalent();
            // Talent's Byte appears inside the nested section's text, not as a top-level entry.
            toStringBuilder.append("talent", theTalent);
        }
        {
            Legal theLegal;
            theLegal = this.getLegal();
            toStringBuilder.append("legal", theLegal);
        }
        {
            Research theResearch;
            theResearch = this.getResearch();
            // Last entry. The output order mirrors propOrder, which keeps log text and XML in the
            // same sequence.
            toStringBuilder.append("research", theResearch);
        }
    }

    // Creates a builder bound to this object, fills it through the builder-taking form and returns
    // its text. A new builder per call means no output is cached.
    public String toString() {
        // Passing this lets the builder describe the object itself, not only its fields, in
        // whatever form its style uses.
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Compares field by field into a caller-supplied builder and returns nothing, so the verdict
    // lives in the builder and callers read isEquals afterwards. A non-MetadataType, including
    // null, forces the builder to unequal. The same instance leaves the builder unchanged.
    // Anything else appends eleven pairwise comparisons.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // instanceof is false for null, so a null argument takes this branch. An instance of a
        // subclass passes the test and is then compared on these eleven fields only.
        if (!(object instanceof MetadataType)) {
            // appendSuper(false) sets the builder's result to unequal, and once unequal it stays
            // that way through every later append.
            equalsBuilder.appendSuper(false);
            return ;
        }
        // An instance compared with itself cannot show a difference, so the walk is skipped. The
        // builder keeps whatever state earlier appends left it in.
        if (this == object) {
            return ;
        }
        // The cast cannot fail, because the instanceof test above has already returned for every
        // other type and for null.
        final MetadataType that = ((MetadataType) object);
        {
            String lhsMiscellaneous;
            lhsMiscellaneous = this.getMiscellaneous();
            String rhsMiscellaneous;
            rhsMiscellaneous = that.getMiscellaneous();
            // Under commons-lang equality, two nulls match, one null against a value does not, and
            // otherwise String.equals decides case-sensitively. So "Spot" against "spot" turns the
            // builder unequal.
            equalsBuilder.append(lhsMiscellaneous, rhsMiscellaneous);
        }
        {
            Advertisement lhsAdvertisement;
            lhsAdvertisement = this.getAdvertisement();
            Advertisement rhsAdvertisement;
            rhsAdvertisement = that.getAdvertisement();
            // From this step on, the builder skips the comparison entirely if an earlier field
            // already differed, so the first mismatch ends the real work.
            equalsBuilder.append(lhsAdvertisement, rhsAdvertisement);
        }
        {
            Advertiser lhsAdvertiser;
            lhsAdvertiser = this.getAdvertiser();
            Advertiser rhsAdvertiser;
            rhsAdvertiser = that.getAdvertiser();
            equalsBuilder.append(lhsAdvertiser, rhsAdvertiser);
        }
        {
            Agency lhsAgency;
            lhsAgency = this.getAgency();
            Agency rhsAgency;
            rhsAgency = that.getAgency();
            equalsBuilder.append(lhsAgency, rhsAgency);
        }
        {
            BrandProduct lhsBrandProduct;
            lhsBrandProduct = this.getBrandProduct();
            BrandProduct rhsBrandProduct;
            rhsBrandProduct = that.getBrandProduct();
            // Compares the brand_product sections through their own equality. Two sections with
            // all seven fields null compare equal, but a null section against such an empty one
            // does not.
            equalsBuilder.append(lhsBrandProduct, rhsBrandProduct);
        }
        {
            Production lhsProduction;
            lhsProduction = this.getProduction();
            Production rhsProduction;
            rhsProduction = that.getProduction();
            equalsBuilder.append(lhsProduction, rhsProduction);
        }
        {
            Media lhsMedia;
            lhsMedia = this.getMedia();
            Media rhsMedia;
            rhsMedia = that.getMedia();
            // Media values are compared as text, so equal dates written differently count as a
            // mismatch here.
            equalsBuilder.append(lhsMedia, rhsMedia);
        }
        {
            Traffic lhsTraffic;
            lhsTraffic = this.getTraffic();
            Traffic rhsTraffic;
            rhsTraffic = that.getTraffic();
            equalsBuilder.append(lhsTraffic, rhsTraffic);
        }
        {
            Talent lhsTalent;
            lhsTalent = this.getTalent();
            Talent rhsTalent;
            rhsTalent = that.getTalent();
            // Talent comparison covers its Byte, so Byte 1 against Byte 1 matches while null
            // against Byte 0 does not.
            equalsBuilder.append(lhsTalent, rhsTalent);
        }
        {
            Legal lhsLegal;
            lhsLegal = this.getLegal();
            Legal rhsLegal;
            rhsLegal = that.getLegal();
            equalsBuilder.append(lhsLegal, rhsLegal);
        }
        {
            Research lhsResearch;
            lhsResearch = this.getResearch();
            Research rhsResearch;
            rhsResearch = that.getResearch();
            // Last comparison. A new field needs a step here that matches its step in hashCode, so
            // that equal objects keep equal hashes.
            equalsBuilder.append(lhsResearch, rhsResearch);
        }
    }

    // Repeats the type and identity checks so the common cases return without creating a builder.
    // Only a distinct MetadataType reaches the field walk.
    public boolean equals(Object object) {
        if (!(object instanceof MetadataType)) {
            // null and any other type give false at once.
            return false;
        }
        if (this == object) {
            // Same instance, so true with no field reads.
            return true;
        }
        // A fresh builder starts in the equal state, so the result is true unless some appended
        // pair differs.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        // Example: two objects that differ only in miscellaneous, "a" against "b", turn the
        // builder unequal at the first append. The remaining ten appends are skipped and false is
        // returned.
        return equalsBuilder.isEquals();
    }


    // Anonymous type, with an empty name, local to the advertisement element; it has no schema
    // type name of its own and is reached only through MetadataType. Its ten string children are
    // all optional and are written in the propOrder sequence listed here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "jobNo",
        "adUnits",
        "parentChild",
        "countryRun",
        "countryOrigin",
        "language",
        "advertisementLink",
        "creativeStrategy",
        "copy",
        "advertisementNotes"
    })
    public static class Advertisement
        implements Equals, HashCode, ToString
    {

        // Bound to job_no and kept as text, so leading zeros survive and "007" and "7" are
        // different values for equals and hashCode.
        @XmlElement(name = "job_no")
        protected String jobNo;
        // Bound to ad_units. It is plain text with no numeric parsing, so "2" and "02" compare
        // unequal.
        @XmlElement(name = "ad_units")
        protected String adUnits;
        // Bound to parent_child. It is a single free string, with no link to any other
        // Advertisement object in this code.
        @XmlElement(name = "parent_child")
        protected String parentChild;
        // Bound to country_run. Any text is accepted, no list of codes is checked, and comparison
        // is case-sensitive.
        @XmlElement(name = "country_run")
        protected String countryRun;
        // Bound to country_origin, under the same unchecked-text rule as country_run.
        @XmlElement(name = "country_origin")
        protected String countryOrigin;
        // Has no name attribute, so the element is called language, the same as the field.
        protected String language;
        // Bound to advertisement_link. It is stored as a String, so no link syntax is checked.
        @XmlElement(name = "advertisement_link")
        protected String advertisementLink;
        // Bound to creative_strategy; free text.
        @XmlElement(name = "creative_strategy")
        protected String creativeStrategy;
        // Element copy, matching the field name; free text that may span many words.
        protected String copy;
        // Bound to advertisement_notes, the last child in propOrder.
        @XmlElement(name = "advertisement_notes")
        protected String advertisementNotes;

        /**
         * Gets the value of the jobNo property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJobNo() {
            // Returns the job_no text unchanged, or null if the element was absent.
            return jobNo;
        }

        /**
         * Sets the value of the jobNo property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJobNo(String value) {
            // Performs no format check and keeps whitespace, so " 12" and "12" later compare
            // unequal.
            this.jobNo = value;
        }

        /**
         * Gets the value of the adUnits property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAdUnits() {
            // Returns the ad_units text. A caller that needs a number must parse it and handle a
            // failed parse itself.
            return adUnits;
        }

        /**
         * Sets the value of the adUnits property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAdUnits(String value) {
            // Stores the text unparsed, so a non-numeric value is accepted.
            this.adUnits = value;
        }

        /**
         * Gets the value of the parentChild property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getParentChild() {
            // Returns the parent_child text as read.
            return parentChild;
        }

        /**
         * Sets the value of the parentChild property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setParentChild(String value) {
            // Stores the text with no check against any other record.
            this.parentChild = value;
        }

        /**
         * Gets the value of the countryRun property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCountryRun() {
            // Returns country_run exactly as read.
            return countryRun;
        }

        /**
         * Sets the value of the countryRun property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCountryRun(String value) {
            // Accepts any string, including one that is not a country code.
            this.countryRun = value;
        }

        /**
         * Gets the value of the countryOrigin property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCountryOrigin() {
            // Returns country_origin exactly as read.
            return countryOrigin;
        }

        /**
         * Sets the value of the countryOrigin property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCountryOrigin(String value) {
            // Accepts any string; null removes the element from output.
            this.countryOrigin = value;
        }

        /**
         * Gets the value of the language property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLanguage() {
            // Returns the language text, or null.
            return language;
        }

        /**
         * Sets the value of the language property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLanguage(String value) {
            // Stores the language text with no validation against any code list.
            this.language = value;
        }

        /**
         * Gets the value of the advertisementLink property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAdvertisementLink() {
            // Returns the link text without resolving or validating it.
            return advertisementLink;
        }

        /**
         * Sets the value of the advertisementLink property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAdvertisementLink(String value) {
            // Stores the link text only; nothing is fetched or checked.
            this.advertisementLink = value;
        }

        /**
         * Gets the value of the creativeStrategy property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCreativeStrategy() {
            // Returns the creative_strategy text, or null.
            return creativeStrategy;
        }

        /**
         * Sets the value of the creativeStrategy property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCreativeStrategy(String value) {
            // Stores the creative_strategy text unchanged.
            this.creativeStrategy = value;
        }

        /**
         * Gets the value of the copy property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCopy() {
            // Returns the copy text, or null.
            return copy;
        }

        /**
         * Sets the value of the copy property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCopy(String value) {
            // Stores the copy text unchanged; its length is not limited here.
            this.copy = value;
        }

        /**
         * Gets the value of the advertisementNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAdvertisementNotes() {
            // Returns the advertisement_notes text, or null.
            return advertisementNotes;
        }

        /**
         * Sets the value of the advertisementNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAdvertisementNotes(String value) {
            // Stores the notes text unchanged.
            this.advertisementNotes = value;
        }

        // Appends the ten strings into the caller's builder in propOrder sequence. MetadataType
        // passes an Advertisement to its builder as one object, so whatever value that builder
        // gets from this section rests on these same ten fields.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theJobNo;
                theJobNo = this.getJobNo();
                // Under the base builder rule a present String adds its String.hashCode. For jobNo
                // "ab" that is 97 × 31 + 98 = 3105, folded into the total.
                hashCodeBuilder.append(theJobNo);
            }
            {
                String theAdUnits;
                theAdUnits = this.getAdUnits();
                // Appended second, as in equals; the step order must stay aligned with the
                // comparison order there.
                hashCodeBuilder.append(theAdUnits);
            }
            {
                String theParentChild;
                theParentChild = this.getParentChild();
                hashCodeBuilder.append(theParentChild);
            }
            {
                String theCountryRun;
                theCountryRun = this.getCountryRun();
                hashCodeBuilder.append(theCountryRun);
            }
            {
                String theCountryOrigin;
                theCountryOrigin = this.getCountryOrigin();
                hashCodeBuilder.append(theCountryOrigin);
            }
            {
                String theLanguage;
                theLanguage = this.getLanguage();
                // language is appended sixth. Moving it would change every hash value, but not
                // which objects are equal.
                hashCodeBuilder.append(theLanguage);
            }
            {
                String theAdvertisementLink;
                theAdvertisementLink = this.getAdvertisementLink();
                hashCodeBuilder.append(theAdvertisementLink);
            }
            {
                String theCreativeStrategy;
                theCreativeStrategy = this.getCreativeStrategy();
                hashCodeBuilder.append(theCreativeStrategy);
            }
            {
                String theCopy;
                theCopy = this.getCopy();
                hashCodeBuilder.append(theCopy);
            }
            {
                String theAdvertisementNotes;
                theAdvertisementNotes = this.getAdvertisementNotes();
                // Last step. Put any new field in the same slot here as in equals and toString.
                hashCodeBuilder.append(theAdvertisementNotes);
            }
        }

        // Recomputes from the current fields on every call with a new builder, so the value
        // changes whenever a setter changes a field.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            // With all ten fields null, only the builder's starting value and multiplier shape the
            // result.
            return hashCodeBuilder.toHashCode();
        }

        // Appends each field under its Java name, such as jobNo rather than job_no, in propOrder
        // sequence; null fields are listed too.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theJobNo;
                theJobNo = this.getJobNo();
                // The label is a literal string that must be kept in step with the field by hand.
                toStringBuilder.append("jobNo", theJobNo);
            }
            {
                String theAdUnits;
                theAdUnits = this.getAdUnits();
                toStringBuilder.append("adUnits", theAdUnits);
            }
            {
                String theParentChild;
                theParentChild = this.getParentChild();
                toStringBuilder.append("parentChild", theParentChild);
            }
            {
                String theCountryRun;
                theCountryRun = this.getCountryRun();
                toStringBuilder.append("countryRun", theCountryRun);
            }
            {
                String theCountryOrigin;
                theCountryOrigin = this.getCountryOrigin();
                toStringBuilder.append("countryOrigin", theCountryOrigin);
            }
            {
                String theLanguage;
                theLanguage = this.getLanguage();
                toStringBuilder.append("language", theLanguage);
            }
            {
                String theAdvertisementLink;
                theAdvertisementLink = this.getAdvertisementLink();
                toStringBuilder.append("advertisementLink", theAdvertisementLink);
            }
            {
                String theCreativeStrategy;
                theCreativeStrategy = this.getCreativeStrategy();
                toStringBuilder.append("creativeStrategy", theCreativeStrategy);
            }
            {
                String theCopy;
                theCopy = this.getCopy();
                toStringBuilder.append("copy", theCopy);
            }
            {
                String theAdvertisementNotes;
                theAdvertisementNotes = this.getAdvertisementNotes();
                // Last label, matching the last propOrder entry.
                toStringBuilder.append("advertisementNotes", theAdvertisementNotes);
            }
        }

        // A new builder per call, bound to this section, filled by the builder-taking form.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Writes the comparison result into the caller's builder; the method itself returns
        // nothing. A non-Advertisement or null argument marks the builder unequal, and the same
        // instance leaves it as it was.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            // null fails instanceof, so a null argument lands here.
            if (!(object instanceof Advertisement)) {
                // Marks the builder unequal; every later append on it then does nothing.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // Self-comparison cannot differ, so the field walk is skipped.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Advertisement that = ((Advertisement) object);
            {
                String lhsJobNo;
                lhsJobNo = this.getJobNo();
                String rhsJobNo;
                rhsJobNo = that.getJobNo();
                // Text comparison: "A-100" against "a-100" differs because String.equals is
                // case-sensitive, and null against "A-100" differs too.
                equalsBuilder.append(lhsJobNo, rhsJobNo);
            }
            {
                String lhsAdUnits;
                lhsAdUnits = this.getAdUnits();
                String rhsAdUnits;
                rhsAdUnits = that.getAdUnits();
                // Skipped by the builder if job_no already differed.
                equalsBuilder.append(lhsAdUnits, rhsAdUnits);
            }
            {
                String lhsParentChild;
                lhsParentChild = this.getParentChild();
                String rhsParentChild;
                rhsParentChild = that.getParentChild();
                equalsBuilder.append(lhsParentChild, rhsParentChild);
            }
            {
                String lhsCountryRun;
                lhsCountryRun = this.getCountryRun();
                String rhsCountryRun;
                rhsCountryRun = that.getCountryRun();
                equalsBuilder.append(lhsCountryRun, rhsCountryRun);
            }
            {
                String lhsCountryOrigin;
                lhsCountryOrigin = this.getCountryOrigin();
                String rhsCountryOrigin;
                rhsCountryOrigin = that.getCountryOrigin();
                equalsBuilder.append(lhsCountryOrigin, rhsCountryOrigin);
            }
            {
                String lhsLanguage;
                lhsLanguage = this.getLanguage();
                String rhsLanguage;
                rhsLanguage = that.getLanguage();
                // Compares language as exact text, so "en" and "EN" differ.
                equalsBuilder.append(lhsLanguage, rhsLanguage);
            }
            {
                String lhsAdvertisementLink;
                lhsAdvertisementLink = this.getAdvertisementLink();
                String rhsAdvertisementLink;
                rhsAdvertisementLink = that.getAdvertisementLink();
                equalsBuilder.append(lhsAdvertisementLink, rhsAdvertisementLink);
            }
            {
                String lhsCreativeStrategy;
                lhsCreativeStrategy = this.getCreativeStrategy();
                String rhsCreativeStrategy;
                rhsCreativeStrategy = that.getCreativeStrategy();
                equalsBuilder.append(lhsCreativeStrategy, rhsCreativeStrategy);
            }
            {
                String lhsCopy;
                lhsCopy = this.getCopy();
                String rhsCopy;
                rhsCopy = that.getCopy();
                equalsBuilder.append(lhsCopy, rhsCopy);
            }
            {
                String lhsAdvertisementNotes;
                lhsAdvertisementNotes = this.getAdvertisementNotes();
                String rhsAdvertisementNotes;
                rhsAdvertisementNotes = that.getAdvertisementNotes();
                // Last pair; it must line up with the last hashCode step.
                equalsBuilder.append(lhsAdvertisementNotes, rhsAdvertisementNotes);
            }
        }

        // Checks type and identity first so that those cases avoid building anything.
        public boolean equals(Object object) {
            if (!(object instanceof Advertisement)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            // The new builder starts equal, and any differing pair flips it.
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // Example: two Advertisements that differ only in copy pass the first eight
            // comparisons and fail at the ninth, giving false.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the advertiser element, holding two optional children in the order notes
    // then contacts.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "advertiserNotes",
        "advertiserContacts"
    })
    public static class Advertiser
        implements Equals, HashCode, ToString
    {

        // Bound to advertiser_notes; free text.
        @XmlElement(name = "advertiser_notes")
        protected String advertiserNotes;
        // Bound to advertiser_contacts. A ContactType whose contents take part in this section's
        // equality, hashing and text through the builders.
        @XmlElement(name = "advertiser_contacts")
        protected ContactType advertiserContacts;

        /**
         * Gets the value of the advertiserNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAdvertiserNotes() {
            // Returns the notes text, or null.
            return advertiserNotes;
        }

        /**
         * Sets the value of the advertiserNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAdvertiserNotes(String value) {
            // Stores the notes text unchanged.
            this.advertiserNotes = value;
        }

        /**
         * Gets the value of the advertiserContacts property.
         * 
         * @return
         *     possible object is
         *     {@link ContactType }
         *     
         */
        public ContactType getAdvertiserContacts() {
            // Returns the held ContactType by reference, so changes made through it alter this
            // Advertiser's equals and hashCode.
            return advertiserContacts;
        }

        /**
         * Sets the value of the advertiserContacts property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContactType }
         *     
         */
        public void setAdvertiserContacts(ContactType value) {
            // Shares the passed ContactType instead of copying it; the same contacts object can
            // end up in several sections.
            this.advertiserContacts = value;
        }

        // Two steps, notes then contacts, in the same order equals uses. Swapping them would
        // change every hash but not equality.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theAdvertiserNotes;
                theAdvertiserNotes = this.getAdvertiserNotes();
                hashCodeBuilder.append(theAdvertiserNotes);
            }
            {
                ContactType theAdvertiserContacts;
                theAdvertiserContacts = this.getAdvertiserContacts();
                // The contacts object is appended whole, so its own fields decide its
                // contribution.
                hashCodeBuilder.append(theAdvertiserContacts);
            }
        }

        // Fresh builder on each call; the result follows the current notes and contacts.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            // If both fields are null the result comes only from the builder's seed and two
            // multiplications.
            return hashCodeBuilder.toHashCode();
        }

        // Lists advertiserNotes and advertiserContacts under their Java names.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theAdvertiserNotes;
                theAdvertiserNotes = this.getAdvertiserNotes();
                toStringBuilder.append("advertiserNotes", theAdvertiserNotes);
            }
            {
                ContactType theAdvertiserContacts;
                theAdvertiserContacts = this.getAdvertiserContacts();
                // The contacts text comes from the builder's handling of the ContactType object.
                toStringBuilder.append("advertiserContacts", theAdvertiserContacts);
            }
        }

        // Builds the text afresh on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type check, identity check, then two pairwise comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Advertiser)) {
                // A non-Advertiser or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Advertiser that = ((Advertiser) object);
            {
                String lhsAdvertiserNotes;
                lhsAdvertiserNotes = this.getAdvertiserNotes();
                String rhsAdvertiserNotes;
                rhsAdvertiserNotes = that.getAdvertiserNotes();
                // Notes compare as exact, case-sensitive text.
                equalsBuilder.append(lhsAdvertiserNotes, rhsAdvertiserNotes);
            }
            {
                ContactType lhsAdvertiserContacts;
                lhsAdvertiserContacts = this.getAdvertiserContacts();
                ContactType rhsAdvertiserContacts;
                rhsAdvertiserContacts = that.getAdvertiserContacts();
                // Contacts compare through the ContactType's own equality. Null against null
                // matches, and null against a present ContactType does not.
                equalsBuilder.append(lhsAdvertiserContacts, rhsAdvertiserContacts);
            }
        }

        // Short-circuits type and identity before creating a builder.
        public boolean equals(Object object) {
            if (!(object instanceof Advertiser)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // True only if both notes and contacts matched.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the agency element, with thirteen optional children: twelve strings and
    // one ContactType, in the propOrder sequence shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "agencyName",
        "agencyRole",
        "agencyNotes",
        "agencyContacts",
        "creativeDirector",
        "asstCreativeDirector",
        "artDirector",
        "copywriter",
        "producer",
        "trafficManager",
        "accExecutive",
        "bizManager",
        "other"
    })
    public static class Agency
        implements Equals, HashCode, ToString
    {

        // Bound to agency_name; free text.
        @XmlElement(name = "agency_name")
        protected String agencyName;
        // Bound to agency_role; any text is accepted, with no fixed set of roles.
        @XmlElement(name = "agency_role")
        protected String agencyRole;
        // Bound to agency_notes.
        @XmlElement(name = "agency_notes")
        protected String agencyNotes;
        // Bound to agency_contacts, the only non-string child of this section.
        @XmlElement(name = "agency_contacts")
        protected ContactType agencyContacts;
        // Bound to creative_director; a single string, so several people share one value.
        @XmlElement(name = "creative_director")
        protected String creativeDirector;
        // Bound to asst_creative_director.
        @XmlElement(name = "asst_creative_director")
        protected String asstCreativeDirector;
        // Bound to art_director.
        @XmlElement(name = "art_director")
        protected String artDirector;
        // Element copywriter, matching the field name.
        protected String copywriter;
        // Element producer, matching the field name.
        protected String producer;
        // Bound to traffic_manager.
        @XmlElement(name = "traffic_manager")
        protected String trafficManager;
        // Bound to acc_executive.
        @XmlElement(name = "acc_executive")
        protected String accExecutive;
        // Bound to biz_manager.
        @XmlElement(name = "biz_manager")
        protected String bizManager;
        // Element other, last in this section. The Research section has its own separate field of
        // the same name.
        protected String other;

        /**
         * Gets the value of the agencyName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAgencyName() {
            // Returns agency_name text, or null.
            return agencyName;
        }

        /**
         * Sets the value of the agencyName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAgencyName(String value) {
            // Stores the name unchanged, with no trimming.
            this.agencyName = value;
        }

        /**
         * Gets the value of the agencyRole property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAgencyRole() {
            // Returns agency_role text, or null.
            return agencyRole;
        }

        /**
         * Sets the value of the agencyRole property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAgencyRole(String value) {
            // Stores the role text unchanged.
            this.agencyRole = value;
        }

        /**
         * Gets the value of the agencyNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAgencyNotes() {
            // Returns agency_notes text, or null.
            return agencyNotes;
        }

        /**
         * Sets the value of the agencyNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAgencyNotes(String value) {
            // Stores the notes unchanged.
            this.agencyNotes = value;
        }

        /**
         * Gets the value of the agencyContacts property.
         * 
         * @return
         *     possible object is
         *     {@link ContactType }
         *     
         */
        public ContactType getAgencyContacts() {
            // Returns the held ContactType by reference; edits through it change this Agency's
            // equality and hash.
            return agencyContacts;
        }

        /**
         * Sets the value of the agencyContacts property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContactType }
         *     
         */
        public void setAgencyContacts(ContactType value) {
            // Shares the passed ContactType instead of copying it.
            this.agencyContacts = value;
        }

        /**
         * Gets the value of the creativeDirector property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCreativeDirector() {
            // Returns creative_director text, or null.
            return creativeDirector;
        }

        /**
         * Sets the value of the creativeDirector property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCreativeDirector(String value) {
            // Stores the text unchanged.
            this.creativeDirector = value;
        }

        /**
         * Gets the value of the asstCreativeDirector property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAsstCreativeDirector() {
            // Returns asst_creative_director text, or null.
            return asstCreativeDirector;
        }

        /**
         * Sets the value of the asstCreativeDirector property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAsstCreativeDirector(String value) {
            // Stores the text unchanged.
            this.asstCreativeDirector = value;
        }

        /**
         * Gets the value of the artDirector property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getArtDirector() {
            // Returns art_director text, or null.
            return artDirector;
        }

        /**
         * Sets the value of the artDirector property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setArtDirector(String value) {
            // Stores the text unchanged.
            this.artDirector = value;
        }

        /**
         * Gets the value of the copywriter property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCopywriter() {
            // Returns copywriter text, or null.
            return copywriter;
        }

        /**
         * Sets the value of the copywriter property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCopywriter(String value) {
            // Stores the text unchanged.
            this.copywriter = value;
        }

        /**
         * Gets the value of the producer property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProducer() {
            // Returns producer text, or null.
            return producer;
        }

        /**
         * Sets the value of the producer property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProducer(String value) {
            // Stores the text unchanged.
            this.producer = value;
        }

        /**
         * Gets the value of the trafficManager property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTrafficManager() {
            // Returns traffic_manager text, or null.
            return trafficManager;
        }

        /**
         * Sets the value of the trafficManager property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTrafficManager(String value) {
            // Stores the text unchanged.
            this.trafficManager = value;
        }

        /**
         * Gets the value of the accExecutive property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAccExecutive() {
            // Returns acc_executive text, or null.
            return accExecutive;
        }

        /**
         * Sets the value of the accExecutive property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAccExecutive(String value) {
            // Stores the text unchanged.
            this.accExecutive = value;
        }

        /**
         * Gets the value of the bizManager property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getBizManager() {
            // Returns biz_manager text, or null.
            return bizManager;
        }

        /**
         * Sets the value of the bizManager property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setBizManager(String value) {
            // Stores the text unchanged.
            this.bizManager = value;
        }

        /**
         * Gets the value of the other property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getOther() {
            // Returns the other text, or null.
            return other;
        }

        /**
         * Sets the value of the other property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setOther(String value) {
            // Stores the text unchanged.
            this.other = value;
        }

        // Thirteen appends in propOrder sequence, matching equals step for step, so equal Agencies
        // produce equal hashes.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theAgencyName;
                theAgencyName = this.getAgencyName();
                hashCodeBuilder.append(theAgencyName);
            }
            {
                String theAgencyRole;
                theAgencyRole = this.getAgencyRole();
                hashCodeBuilder.append(theAgencyRole);
            }
            {
                String theAgencyNotes;
                theAgencyNotes = this.getAgencyNotes();
                hashCodeBuilder.append(theAgencyNotes);
            }
            {
                ContactType theAgencyContacts;
                theAgencyContacts = this.getAgencyContacts();
                // The ContactType is appended in fourth place, so its contents affect the hash in
                // the same position where equals compares them.
                hashCodeBuilder.append(theAgencyContacts);
            }
            {
                String theCreativeDirector;
                theCreativeDirector = this.getCreativeDirector();
                hashCodeBuilder.append(theCreativeDirector);
            }
            {
                String theAsstCreativeDirector;
                theAsstCreativeDirector = this.getAsstCreativeDirector();
                hashCodeBuilder.append(theAsstCreativeDirector);
            }
            {
                String theArtDirector;
                theArtDirector = this.getArtDirector();
                hashCodeBuilder.append(theArtDirector);
            }
            {
                String theCopywriter;
                theCopywriter = this.getCopywriter();
                hashCodeBuilder.append(theCopywriter);
            }
            {
                String theProducer;
                theProducer = this.getProducer();
                hashCodeBuilder.append(theProducer);
            }
            {
                String theTrafficManager;
                theTrafficManager = this.getTrafficManager();
                hashCodeBuilder.append(theTrafficManager);
            }
            {
                String theAccExecutive;
                theAccExecutive = this.getAccExecutive();
                hashCodeBuilder.append(theAccExecutive);
            }
            {
                String theBizManager;
                theBizManager = this.getBizManager();
                hashCodeBuilder.append(theBizManager);
            }
            {
                String theOther;
                theOther = this.getOther();
                // Last step. A new field added to Agency needs a matching step here, in toString
                // and in equals.
                hashCodeBuilder.append(theOther);
            }
        }

        // Recomputed on every call from the current fields.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            // Reads the total once all thirteen steps have run.
            return hashCodeBuilder.toHashCode();
        }

        // Lists all thirteen fields by Java name, nulls included, in propOrder sequence.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theAgencyName;
                theAgencyName = this.getAgencyName();
                toStringBuilder.append("agencyName", theAgencyName);
            }
            {
                String theAgencyRole;
                theAgencyRole = this.getAgencyRole();
                toStringBuilder.append("agencyRole", theAgencyRole);
            }
            {
                String theAgencyNotes;
                theAgencyNotes = this.getAgencyNotes();
                toStringBuilder.append("agencyNotes", theAgencyNotes);
            }
            {
                ContactType theAgencyContacts;
                theAgencyContacts = this.getAgencyContacts();
                // The contacts entry shows the ContactType as the builder renders objects.
                toStringBuilder.append("agencyContacts", theAgencyContacts);
            }
            {
                String theCreativeDirector;
                theCreativeDirector = this.getCreativeDirector();
                toStringBuilder.append("creativeDirector", theCreativeDirector);
            }
            {
                String theAsstCreativeDirector;
                theAsstCreativeDirector = this.getAsstCreativeDirector();
                toStringBuilder.append("asstCreativeDirector", theAsstCreativeDirector);
            }
            {
                String theArtDirector;
                theArtDirector = this.getArtDirector();
                toStringBuilder.append("artDirector", theArtDirector);
            }
            {
                String theCopywriter;
                theCopywriter = this.getCopywriter();
                toStringBuilder.append("copywriter", theCopywriter);
            }
            {
                String theProducer;
                theProducer = this.getProducer();
                toStringBuilder.append("producer", theProducer);
            }
            {
                String theTrafficManager;
                theTrafficManager = this.getTrafficManager();
                toStringBuilder.append("trafficManager", theTrafficManager);
            }
            {
                String theAccExecutive;
                theAccExecutive = this.getAccExecutive();
                toStringBuilder.append("accExecutive", theAccExecutive);
            }
            {
                String theBizManager;
                theBizManager = this.getBizManager();
                toStringBuilder.append("bizManager", theBizManager);
            }
            {
                String theOther;
                theOther = this.getOther();
                toStringBuilder.append("other", theOther);
            }
        }

        // Builds fresh text on every call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then thirteen pairwise comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Agency)) {
                // A non-Agency or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Agency that = ((Agency) object);
            {
                String lhsAgencyName;
                lhsAgencyName = this.getAgencyName();
                String rhsAgencyName;
                rhsAgencyName = that.getAgencyName();
                // Exact text match: a trailing space in one agency name makes the two records
                // unequal.
                equalsBuilder.append(lhsAgencyName, rhsAgencyName);
            }
            {
                String lhsAgencyRole;
                lhsAgencyRole = this.getAgencyRole();
                String rhsAgencyRole;
                rhsAgencyRole = that.getAgencyRole();
                equalsBuilder.append(lhsAgencyRole, rhsAgencyRole);
            }
            {
                String lhsAgencyNotes;
                lhsAgencyNotes = this.getAgencyNotes();
                String rhsAgencyNotes;
                rhsAgencyNotes = that.getAgencyNotes();
                equalsBuilder.append(lhsAgencyNotes, rhsAgencyNotes);
            }
            {
                ContactType lhsAgencyContacts;
                lhsAgencyContacts = this.getAgencyContacts();
                ContactType rhsAgencyContacts;
                rhsAgencyContacts = that.getAgencyContacts();
                // Contacts compare through ContactType's own equality; null matches only null.
                equalsBuilder.append(lhsAgencyContacts, rhsAgencyContacts);
            }
            {
                String lhsCreativeDirector;
                lhsCreativeDirector = this.getCreativeDirector();
                String rhsCreativeDirector;
                rhsCreativeDirector = that.getCreativeDirector();
                equalsBuilder.append(lhsCreativeDirector, rhsCreativeDirector);
            }
            {
                String lhsAsstCreativeDirector;
                lhsAsstCreativeDirector = this.getAsstCreativeDirector();
                String rhsAsstCreativeDirector;
                rhsAsstCreativeDirector = that.getAsstCreativeDirector();
                equalsBuilder.append(lhsAsstCreativeDirector, rhsAsstCreativeDirector);
            }
            {
                String lhsArtDirector;
                lhsArtDirector = this.getArtDirector();
                String rhsArtDirector;
                rhsArtDirector = that.getArtDirector();
                equalsBuilder.append(lhsArtDirector, rhsArtDirector);
            }
            {
                String lhsCopywriter;
                lhsCopywriter = this.getCopywriter();
                String rhsCopywriter;
                rhsCopywriter = that.getCopywriter();
                equalsBuilder.append(lhsCopywriter, rhsCopywriter);
            }
            {
                String lhsProducer;
                lhsProducer = this.getProducer();
                String rhsProducer;
                rhsProducer = that.getProducer();
                equalsBuilder.append(lhsProducer, rhsProducer);
            }
            {
                String lhsTrafficManager;
                lhsTrafficManager = this.getTrafficManager();
                String rhsTrafficManager;
                rhsTrafficManager = that.getTrafficManager();
                equalsBuilder.append(lhsTrafficManager, rhsTrafficManager);
            }
            {
                String lhsAccExecutive;
                lhsAccExecutive = this.getAccExecutive();
                String rhsAccExecutive;
                rhsAccExecutive = that.getAccExecutive();
                equalsBuilder.append(lhsAccExecutive, rhsAccExecutive);
            }
            {
                String lhsBizManager;
                lhsBizManager = this.getBizManager();
                String rhsBizManager;
                rhsBizManager = that.getBizManager();
                equalsBuilder.append(lhsBizManager, rhsBizManager);
            }
            {
                String lhsOther;
                lhsOther = this.getOther();
                String rhsOther;
                rhsOther = that.getOther();
                // Last pair, aligned with the last hashCode step.
                equalsBuilder.append(lhsOther, rhsOther);
            }
        }

        // Returns at once for other types and for identity.
        public boolean equals(Object object) {
            if (!(object instanceof Agency)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // False as soon as any of the thirteen pairs differed.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the brand_product element, holding seven optional strings in the
    // propOrder sequence shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "brand",
        "product",
        "productDescription",
        "itemNumber",
        "upc",
        "productLink",
        "brandProdNotes"
    })
    public static class BrandProduct
        implements Equals, HashCode, ToString
    {

        // Element brand; free text.
        protected String brand;
        // Element product; free text.
        protected String product;
        // Bound to product_description.
        @XmlElement(name = "product_description")
        protected String productDescription;
        // Bound to item_number and kept as text, so "0042" and "42" stay distinct.
        @XmlElement(name = "item_number")
        protected String itemNumber;
        // Element upc, kept as a string, so leading zeros are kept and no check digit is verified.
        protected String upc;
        // Bound to product_link; stored as text only.
        @XmlElement(name = "product_link")
        protected String productLink;
        // Bound to brand_prod_notes, the last child.
        @XmlElement(name = "brand_prod_notes")
        protected String brandProdNotes;

        /**
         * Gets the value of the brand property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getBrand() {
            // Returns brand text, or null.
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
        public void setBrand(String value) {
            // Stores the brand text unchanged.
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
        public String getProduct() {
            // Returns product text, or null.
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
        public void setProduct(String value) {
            // Stores the product text unchanged.
            this.product = value;
        }

        /**
         * Gets the value of the productDescription property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProductDescription() {
            // Returns product_description text, or null.
            return productDescription;
        }

        /**
         * Sets the value of the productDescription property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProductDescription(String value) {
            // Stores the description unchanged.
            this.productDescription = value;
        }

        /**
         * Gets the value of the itemNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getItemNumber() {
            // Returns item_number text; any numeric use needs parsing by the caller.
            return itemNumber;
        }

        /**
         * Sets the value of the itemNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setItemNumber(String value) {
            // Stores the text unparsed.
            this.itemNumber = value;
        }

        /**
         * Gets the value of the upc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUpc() {
            // Returns the upc string exactly as read, leading zeros included.
            return upc;
        }

        /**
         * Sets the value of the upc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUpc(String value) {
            // Accepts any string; its length and digits are not checked.
            this.upc = value;
        }

        /**
         * Gets the value of the productLink property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProductLink() {
            // Returns the link text without resolving it.
            return productLink;
        }

        /**
         * Sets the value of the productLink property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProductLink(String value) {
            // Stores the link text only.
            this.productLink = value;
        }

        /**
         * Gets the value of the brandProdNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getBrandProdNotes() {
            // Returns brand_prod_notes text, or null.
            return brandProdNotes;
        }

        /**
         * Sets the value of the brandProdNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setBrandProdNotes(String value) {
            // Stores the notes unchanged.
            this.brandProdNotes = value;
        }

        // Seven appends in propOrder sequence, matching equals, so two BrandProducts with equal
        // fields hash alike.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theBrand;
                theBrand = this.getBrand();
                hashCodeBuilder.append(theBrand);
            }
            {
                String theProduct;
                theProduct = this.getProduct();
                hashCodeBuilder.append(theProduct);
            }
            {
                String theProductDescription;
                theProductDescription = this.getProductDescription();
                hashCodeBuilder.append(theProductDescription);
            }
            {
                String theItemNumber;
                theItemNumber = this.getItemNumber();
                hashCodeBuilder.append(theItemNumber);
            }
            {
                String theUpc;
                theUpc = this.getUpc();
                // A upc of "012345" and one of "12345" hash differently because they are different
                // strings.
                hashCodeBuilder.append(theUpc);
            }
            {
                String theProductLink;
                theProductLink = this.getProductLink();
                hashCodeBuilder.append(theProductLink);
            }
            {
                String theBrandProdNotes;
                theBrandProdNotes = this.getBrandProdNotes();
                // Last step; keep it aligned with equals and toString.
                hashCodeBuilder.append(theBrandProdNotes);
            }
        }

        // Fresh builder on each call; the hash tracks the current fields.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        // Lists the seven fields under their Java names, nulls included.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theBrand;
                theBrand = this.getBrand();
                toStringBuilder.append("brand", theBrand);
            }
            {
                String theProduct;
                theProduct = this.getProduct();
                toStringBuilder.append("product", theProduct);
            }
            {
                String theProductDescription;
                theProductDescription = this.getProductDescription();
                toStringBuilder.append("productDescription", theProductDescription);
            }
            {
                String theItemNumber;
                theItemNumber = this.getItemNumber();
                toStringBuilder.append("itemNumber", theItemNumber);
            }
            {
                String theUpc;
                theUpc = this.getUpc();
                // The upc prints as its raw string, with leading zeros intact.
                toStringBuilder.append("upc", theUpc);
            }
            {
                String theProductLink;
                theProductLink = this.getProductLink();
                toStringBuilder.append("productLink", theProductLink);
            }
            {
                String theBrandProdNotes;
                theBrandProdNotes = this.getBrandProdNotes();
                toStringBuilder.append("brandProdNotes", theBrandProdNotes);
            }
        }

        // Builds new text on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then seven text comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof BrandProduct)) {
                // A non-BrandProduct or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final BrandProduct that = ((BrandProduct) object);
            {
                String lhsBrand;
                lhsBrand = this.getBrand();
                String rhsBrand;
                rhsBrand = that.getBrand();
                // Case-sensitive: brand "Acme" against "ACME" is a mismatch.
                equalsBuilder.append(lhsBrand, rhsBrand);
            }
            {
                String lhsProduct;
                lhsProduct = this.getProduct();
                String rhsProduct;
                rhsProduct = that.getProduct();
                equalsBuilder.append(lhsProduct, rhsProduct);
            }
            {
                String lhsProductDescription;
                lhsProductDescription = this.getProductDescription();
                String rhsProductDescription;
                rhsProductDescription = that.getProductDescription();
                equalsBuilder.append(lhsProductDescription, rhsProductDescription);
            }
            {
                String lhsItemNumber;
                lhsItemNumber = this.getItemNumber();
                String rhsItemNumber;
                rhsItemNumber = that.getItemNumber();
                equalsBuilder.append(lhsItemNumber, rhsItemNumber);
            }
            {
                String lhsUpc;
                lhsUpc = this.getUpc();
                String rhsUpc;
                rhsUpc = that.getUpc();
                // "012345" against "12345" is a mismatch, since no numeric normalising happens.
                equalsBuilder.append(lhsUpc, rhsUpc);
            }
            {
                String lhsProductLink;
                lhsProductLink = this.getProductLink();
                String rhsProductLink;
                rhsProductLink = that.getProductLink();
                equalsBuilder.append(lhsProductLink, rhsProductLink);
            }
            {
                String lhsBrandProdNotes;
                lhsBrandProdNotes = this.getBrandProdNotes();
                String rhsBrandProdNotes;
                rhsBrandProdNotes = that.getBrandProdNotes();
                // Last pair; it must stay matched with hashCode.
                equalsBuilder.append(lhsBrandProdNotes, rhsBrandProdNotes);
            }
        }

        // Handles other types and identity before creating a builder.
        public boolean equals(Object object) {
            if (!(object instanceof BrandProduct)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // True only if all seven strings matched or were null on both sides.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the legal element, holding six optional strings in the propOrder sequence
    // shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "disclaimer",
        "regulatory",
        "restrictions",
        "documentRefNo",
        "trademarks",
        "legalNotes"
    })
    public static class Legal
        implements Equals, HashCode, ToString
    {

        // Element disclaimer; free text.
        protected String disclaimer;
        // Element regulatory; free text.
        protected String regulatory;
        // Element restrictions; free text with no structure imposed.
        protected String restrictions;
        // Bound to document_ref_no and kept as text, so its format is not checked.
        @XmlElement(name = "document_ref_no")
        protected String documentRefNo;
        // Element trademarks; a single string, even if it names several marks.
        protected String trademarks;
        // Bound to legal_notes, the last child.
        @XmlElement(name = "legal_notes")
        protected String legalNotes;

        /**
         * Gets the value of the disclaimer property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDisclaimer() {
            // Returns disclaimer text, or null.
            return disclaimer;
        }

        /**
         * Sets the value of the disclaimer property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDisclaimer(String value) {
            // Stores the text unchanged.
            this.disclaimer = value;
        }

        /**
         * Gets the value of the regulatory property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRegulatory() {
            // Returns regulatory text, or null.
            return regulatory;
        }

        /**
         * Sets the value of the regulatory property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRegulatory(String value) {
            // Stores the text unchanged.
            this.regulatory = value;
        }

        /**
         * Gets the value of the restrictions property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRestrictions() {
            // Returns restrictions text, or null.
            return restrictions;
        }

        /**
         * Sets the value of the restrictions property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRestrictions(String value) {
            // Stores the text unchanged.
            this.restrictions = value;
        }

        /**
         * Gets the value of the documentRefNo property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDocumentRefNo() {
            // Returns document_ref_no text, or null.
            return documentRefNo;
        }

        /**
         * Sets the value of the documentRefNo property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDocumentRefNo(String value) {
            // Stores the reference text unparsed.
            this.documentRefNo = value;
        }

        /**
         * Gets the value of the trademarks property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTrademarks() {
            // Returns trademarks text, or null.
            return trademarks;
        }

        /**
         * Sets the value of the trademarks property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTrademarks(String value) {
            // Stores the text unchanged.
            this.trademarks = value;
        }

        /**
         * Gets the value of the legalNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLegalNotes() {
            // Returns legal_notes text, or null.
            return legalNotes;
        }

        /**
         * Sets the value of the legalNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLegalNotes(String value) {
            // Stores the notes unchanged.
            this.legalNotes = value;
        }

        // Six appends in propOrder sequence, mirroring equals step for step.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theDisclaimer;
                theDisclaimer = this.getDisclaimer();
                hashCodeBuilder.append(theDisclaimer);
            }
            {
                String theRegulatory;
                theRegulatory = this.getRegulatory();
                hashCodeBuilder.append(theRegulatory);
            }
            {
                String theRestrictions;
                theRestrictions = this.getRestrictions();
                hashCodeBuilder.append(theRestrictions);
            }
            {
                String theDocumentRefNo;
                theDocumentRefNo = this.getDocumentRefNo();
                hashCodeBuilder.append(theDocumentRefNo);
            }
            {
                String theTrademarks;
                theTrademarks = this.getTrademarks();
                hashCodeBuilder.append(theTrademarks);
            }
            {
                String theLegalNotes;
                theLegalNotes = this.getLegalNotes();
                // Last step; a new Legal field needs matching steps here, in equals and in
                // toString.
                hashCodeBuilder.append(theLegalNotes);
            }
        }

        // Fresh builder on each call; the value follows the current fields.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        // Lists the six fields by Java name, so documentRefNo appears rather than document_ref_no.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theDisclaimer;
                theDisclaimer = this.getDisclaimer();
                toStringBuilder.append("disclaimer", theDisclaimer);
            }
            {
                String theRegulatory;
                theRegulatory = this.getRegulatory();
                toStringBuilder.append("regulatory", theRegulatory);
            }
            {
                String theRestrictions;
                theRestrictions = this.getRestrictions();
                toStringBuilder.append("restrictions", theRestrictions);
            }
            {
                String theDocumentRefNo;
                theDocumentRefNo = this.getDocumentRefNo();
                toStringBuilder.append("documentRefNo", theDocumentRefNo);
            }
            {
                String theTrademarks;
                theTrademarks = this.getTrademarks();
                toStringBuilder.append("trademarks", theTrademarks);
            }
            {
                String theLegalNotes;
                theLegalNotes = this.getLegalNotes();
                toStringBuilder.append("legalNotes", theLegalNotes);
            }
        }

        // Builds new text on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then six text comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Legal)) {
                // A non-Legal or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Legal that = ((Legal) object);
            {
                String lhsDisclaimer;
                lhsDisclaimer = this.getDisclaimer();
                String rhsDisclaimer;
                rhsDisclaimer = that.getDisclaimer();
                equalsBuilder.append(lhsDisclaimer, rhsDisclaimer);
            }
            {
                String lhsRegulatory;
                lhsRegulatory = this.getRegulatory();
                String rhsRegulatory;
                rhsRegulatory = that.getRegulatory();
                equalsBuilder.append(lhsRegulatory, rhsRegulatory);
            }
            {
                String lhsRestrictions;
                lhsRestrictions = this.getRestrictions();
                String rhsRestrictions;
                rhsRestrictions = that.getRestrictions();
                equalsBuilder.append(lhsRestrictions, rhsRestrictions);
            }
            {
                String lhsDocumentRefNo;
                lhsDocumentRefNo = this.getDocumentRefNo();
                String rhsDocumentRefNo;
                rhsDocumentRefNo = that.getDocumentRefNo();
                // Reference numbers compare as exact text, so "R-1" against "R-01" is unequal.
                equalsBuilder.append(lhsDocumentRefNo, rhsDocumentRefNo);
            }
            {
                String lhsTrademarks;
                lhsTrademarks = this.getTrademarks();
                String rhsTrademarks;
                rhsTrademarks = that.getTrademarks();
                equalsBuilder.append(lhsTrademarks, rhsTrademarks);
            }
            {
                String lhsLegalNotes;
                lhsLegalNotes = this.getLegalNotes();
                String rhsLegalNotes;
                rhsLegalNotes = that.getLegalNotes();
                // Last pair, aligned with hashCode.
                equalsBuilder.append(lhsLegalNotes, rhsLegalNotes);
            }
        }

        // Returns early for other types and for identity.
        public boolean equals(Object object) {
            if (!(object instanceof Legal)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // False as soon as any of the six strings differed.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the media element, holding five optional strings in the propOrder
    // sequence shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "targetMarket",
        "mediaMix",
        "mediaStartDate",
        "mediaEndDate",
        "mediaNotes"
    })
    public static class Media
        implements Equals, HashCode, ToString
    {

        // Bound to target_market; free text.
        @XmlElement(name = "target_market")
        protected String targetMarket;
        // Bound to media_mix; a single string, so any list inside it is not split.
        @XmlElement(name = "media_mix")
        protected String mediaMix;
        // Bound to media_start_date but held as a String, so JAXB accepts any text here and
        // nothing is parsed as a date.
        @XmlElement(name = "media_start_date")
        protected String mediaStartDate;
        // Bound to media_end_date, also unparsed text, so no check ensures it falls after the
        // start.
        @XmlElement(name = "media_end_date")
        protected String mediaEndDate;
        // Bound to media_notes, the last child.
        @XmlElement(name = "media_notes")
        protected String mediaNotes;

        /**
         * Gets the value of the targetMarket property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTargetMarket() {
            // Returns target_market text, or null.
            return targetMarket;
        }

        /**
         * Sets the value of the targetMarket property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTargetMarket(String value) {
            // Stores the text unchanged.
            this.targetMarket = value;
        }

        /**
         * Gets the value of the mediaMix property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMediaMix() {
            // Returns media_mix text, or null.
            return mediaMix;
        }

        /**
         * Sets the value of the mediaMix property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMediaMix(String value) {
            // Stores the text unchanged.
            this.mediaMix = value;
        }

        /**
         * Gets the value of the mediaStartDate property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMediaStartDate() {
            // Returns the start value as the raw string read; a caller needing a date must parse
            // it and handle failure.
            return mediaStartDate;
        }

        /**
         * Sets the value of the mediaStartDate property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMediaStartDate(String value) {
            // Accepts any string, including one that is not a date.
            this.mediaStartDate = value;
        }

        /**
         * Gets the value of the mediaEndDate property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMediaEndDate() {
            // Returns the end value as the raw string read.
            return mediaEndDate;
        }

        /**
         * Sets the value of the mediaEndDate property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMediaEndDate(String value) {
            // Accepts any string; it is not compared with the start value.
            this.mediaEndDate = value;
        }

        /**
         * Gets the value of the mediaNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMediaNotes() {
            // Returns media_notes text, or null.
            return mediaNotes;
        }

        /**
         * Sets the value of the mediaNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMediaNotes(String value) {
            // Stores the notes unchanged.
            this.mediaNotes = value;
        }

        // Five appends in propOrder sequence, matching equals, so the hash treats the date strings
        // purely as text.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theTargetMarket;
                theTargetMarket = this.getTargetMarket();
                hashCodeBuilder.append(theTargetMarket);
            }
            {
                String theMediaMix;
                theMediaMix = this.getMediaMix();
                hashCodeBuilder.append(theMediaMix);
            }
            {
                String theMediaStartDate;
                theMediaStartDate = this.getMediaStartDate();
                // Two spellings of the same start day hash differently because only the characters
                // count.
                hashCodeBuilder.append(theMediaStartDate);
            }
            {
                String theMediaEndDate;
                theMediaEndDate = this.getMediaEndDate();
                hashCodeBuilder.append(theMediaEndDate);
            }
            {
                String theMediaNotes;
                theMediaNotes = this.getMediaNotes();
                // Last step; keep it aligned with equals and toString.
                hashCodeBuilder.append(theMediaNotes);
            }
        }

        // Fresh builder on each call.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        // Lists the five fields by Java name, with the date strings shown as stored.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theTargetMarket;
                theTargetMarket = this.getTargetMarket();
                toStringBuilder.append("targetMarket", theTargetMarket);
            }
            {
                String theMediaMix;
                theMediaMix = this.getMediaMix();
                toStringBuilder.append("mediaMix", theMediaMix);
            }
            {
                String theMediaStartDate;
                theMediaStartDate = this.getMediaStartDate();
                toStringBuilder.append("mediaStartDate", theMediaStartDate);
            }
            {
                String theMediaEndDate;
                theMediaEndDate = this.getMediaEndDate();
                toStringBuilder.append("mediaEndDate", theMediaEndDate);
            }
            {
                String theMediaNotes;
                theMediaNotes = this.getMediaNotes();
                toStringBuilder.append("mediaNotes", theMediaNotes);
            }
        }

        // Builds new text on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then five text comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Media)) {
                // A non-Media or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Media that = ((Media) object);
            {
                String lhsTargetMarket;
                lhsTargetMarket = this.getTargetMarket();
                String rhsTargetMarket;
                rhsTargetMarket = that.getTargetMarket();
                // Case-sensitive: "Adults" against "adults" is a mismatch.
                equalsBuilder.append(lhsTargetMarket, rhsTargetMarket);
            }
            {
                String lhsMediaMix;
                lhsMediaMix = this.getMediaMix();
                String rhsMediaMix;
                rhsMediaMix = that.getMediaMix();
                equalsBuilder.append(lhsMediaMix, rhsMediaMix);
            }
            {
                String lhsMediaStartDate;
                lhsMediaStartDate = this.getMediaStartDate();
                String rhsMediaStartDate;
                rhsMediaStartDate = that.getMediaStartDate();
                // Compares characters, not dates, so different spellings of one day are unequal.
                equalsBuilder.append(lhsMediaStartDate, rhsMediaStartDate);
            }
            {
                String lhsMediaEndDate;
                lhsMediaEndDate = this.getMediaEndDate();
                String rhsMediaEndDate;
                rhsMediaEndDate = that.getMediaEndDate();
                equalsBuilder.append(lhsMediaEndDate, rhsMediaEndDate);
            }
            {
                String lhsMediaNotes;
                lhsMediaNotes = this.getMediaNotes();
                String rhsMediaNotes;
                rhsMediaNotes = that.getMediaNotes();
                // Last pair, aligned with hashCode.
                equalsBuilder.append(lhsMediaNotes, rhsMediaNotes);
            }
        }

        // Returns early for other types and for identity.
        public boolean equals(Object object) {
            if (!(object instanceof Media)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // True only if all five strings matched or were null on both sides.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the production element, holding eighteen optional children: seventeen
    // strings and one ContactType, in the propOrder sequence shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "productionCost",
        "productionEstimate",
        "productionNotes",
        "productionContacts",
        "productionCompany",
        "director",
        "directorPhotography",
        "editCompany",
        "editor",
        "editorialCost",
        "musicCost",
        "musicProductionCompany",
        "musicComposer",
        "soundDesignCompany",
        "soundDesigner",
        "musicLicense",
        "musicOther",
        "additionalCredits"
    })
    public static class Production
        implements Equals, HashCode, ToString
    {

        // Bound to production_cost and held as text, so "100" and "100.00" are different values
        // and no arithmetic is possible without parsing.
        @XmlElement(name = "production_cost")
        protected String productionCost;
        // Bound to production_estimate, also text rather than a number.
        @XmlElement(name = "production_estimate")
        protected String productionEstimate;
        // Bound to production_notes.
        @XmlElement(name = "production_notes")
        protected String productionNotes;
        // Bound to production_contacts, the only non-string child of this section.
        @XmlElement(name = "production_contacts")
        protected ContactType productionContacts;
        // Bound to production_company.
        @XmlElement(name = "production_company")
        protected String productionCompany;
        // Element director, matching the field name.
        protected String director;
        // Bound to director_photography.
        @XmlElement(name = "director_photography")
        protected String directorPhotography;
        // Bound to edit_company.
        @XmlElement(name = "edit_company")
        protected String editCompany;
        // Element editor, matching the field name.
        protected String editor;
        // Bound to editorial_cost; held as text, like the other cost fields.
        @XmlElement(name = "editorial_cost")
        protected String editorialCost;
        // Bound to music_cost; held as text.
        @XmlElement(name = "music_cost")
        protected String musicCost;
        // Bound to music_production_company.
        @XmlElement(name = "music_production_company")
        protected String musicProductionCompany;
        // Bound to music_composer.
        @XmlElement(name = "music_composer")
        protected String musicComposer;
        // Bound to sound_design_company.
        @XmlElement(name = "sound_design_company")
        protected String soundDesignCompany;
        // Bound to sound_designer.
        @XmlElement(name = "sound_designer")
        protected String soundDesigner;
        // Bound to music_license; free text, not checked against any licence record.
        @XmlElement(name = "music_license")
        protected String musicLicense;
        // Bound to music_other.
        @XmlElement(name = "music_other")
        protected String musicOther;
        // Bound to additional_credits, the last child.
        @XmlElement(name = "additional_credits")
        protected String additionalCredits;

        /**
         * Gets the value of the productionCost property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProductionCost() {
            // Returns the cost text as read; a caller that sums costs must parse it and handle a
            // failed parse.
            return productionCost;
        }

        /**
         * Sets the value of the productionCost property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProductionCost(String value) {
            // Stores the cost text unparsed, so "n/a" is accepted as readily as "250".
            this.productionCost = value;
        }

        /**
         * Gets the value of the productionEstimate property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProductionEstimate() {
            // Returns the estimate text, or null.
            return productionEstimate;
        }

        /**
         * Sets the value of the productionEstimate property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProductionEstimate(String value) {
            // Stores the estimate unparsed.
            this.productionEstimate = value;
        }

        /**
         * Gets the value of the productionNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProductionNotes() {
            // Returns production_notes text, or null.
            return productionNotes;
        }

        /**
         * Sets the value of the productionNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProductionNotes(String value) {
            // Stores the notes unchanged.
            this.productionNotes = value;
        }

        /**
         * Gets the value of the productionContacts property.
         * 
         * @return
         *     possible object is
         *     {@link ContactType }
         *     
         */
        public ContactType getProductionContacts() {
            // Returns the held ContactType by reference; edits through it change this Production's
            // equality and hash.
            return productionContacts;
        }

        /**
         * Sets the value of the productionContacts property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContactType }
         *     
         */
        public void setProductionContacts(ContactType value) {
            // Shares the passed ContactType instead of copying it.
            this.productionContacts = value;
        }

        /**
         * Gets the value of the productionCompany property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProductionCompany() {
            // Returns production_company text, or null.
            return productionCompany;
        }

        /**
         * Sets the value of the productionCompany property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProductionCompany(String value) {
            // Stores the text unchanged.
            this.productionCompany = value;
        }

        /**
         * Gets the value of the director property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDirector() {
            // Returns director text, or null.
            return director;
        }

        /**
         * Sets the value of the director property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDirector(String value) {
            // Stores the text unchanged.
            this.director = value;
        }

        /**
         * Gets the value of the directorPhotography property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDirectorPhotography() {
            // Returns director_photography text, or null.
            return directorPhotography;
        }

        /**
         * Sets the value of the directorPhotography property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDirectorPhotography(String value) {
            // Stores the text unchanged.
            this.directorPhotography = value;
        }

        /**
         * Gets the value of the editCompany property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getEditCompany() {
            // Returns edit_company text, or null.
            return editCompany;
        }

        /**
         * Sets the value of the editCompany property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setEditCompany(String value) {
            // Stores the text unchanged.
            this.editCompany = value;
        }

        /**
         * Gets the value of the editor property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getEditor() {
            // Returns editor text, or null.
            return editor;
        }

        /**
         * Sets the value of the editor property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setEditor(String value) {
            // Stores the text unchanged.
            this.editor = value;
        }

        /**
         * Gets the value of the editorialCost property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getEditorialCost() {
            // Returns editorial_cost text, unparsed.
            return editorialCost;
        }

        /**
         * Sets the value of the editorialCost property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setEditorialCost(String value) {
            // Stores the cost text unparsed.
            this.editorialCost = value;
        }

        /**
         * Gets the value of the musicCost property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMusicCost() {
            // Returns music_cost text, unparsed.
            return musicCost;
        }

        /**
         * Sets the value of the musicCost property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMusicCost(String value) {
            // Stores the cost text unparsed.
            this.musicCost = value;
        }

        /**
         * Gets the value of the musicProductionCompany property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMusicProductionCompany() {
            // Returns music_production_company text, or null.
            return musicProductionCompany;
        }

        /**
         * Sets the value of the musicProductionCompany property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMusicProductionCompany(String value) {
            // Stores the text unchanged.
            this.musicProductionCompany = value;
        }

        /**
         * Gets the value of the musicComposer property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMusicComposer() {
            // Returns music_composer text, or null.
            return musicComposer;
        }

        /**
         * Sets the value of the musicComposer property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMusicComposer(String value) {
            // Stores the text unchanged.
            this.musicComposer = value;
        }

        /**
         * Gets the value of the soundDesignCompany property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSoundDesignCompany() {
            // Returns sound_design_company text, or null.
            return soundDesignCompany;
        }

        /**
         * Sets the value of the soundDesignCompany property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSoundDesignCompany(String value) {
            // Stores the text unchanged.
            this.soundDesignCompany = value;
        }

        /**
         * Gets the value of the soundDesigner property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSoundDesigner() {
            // Returns sound_designer text, or null.
            return soundDesigner;
        }

        /**
         * Sets the value of the soundDesigner property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSoundDesigner(String value) {
            // Stores the text unchanged.
            this.soundDesigner = value;
        }

        /**
         * Gets the value of the musicLicense property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMusicLicense() {
            // Returns music_license text, or null.
            return musicLicense;
        }

        /**
         * Sets the value of the musicLicense property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMusicLicense(String value) {
            // Stores the text unchanged.
            this.musicLicense = value;
        }

        /**
         * Gets the value of the musicOther property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMusicOther() {
            // Returns music_other text, or null.
            return musicOther;
        }

        /**
         * Sets the value of the musicOther property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMusicOther(String value) {
            // Stores the text unchanged.
            this.musicOther = value;
        }

        /**
         * Gets the value of the additionalCredits property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAdditionalCredits() {
            // Returns additional_credits text, or null.
            return additionalCredits;
        }

        /**
         * Sets the value of the additionalCredits property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAdditionalCredits(String value) {
            // Stores the text unchanged.
            this.additionalCredits = value;
        }

        // Eighteen appends in propOrder sequence, matching equals, so equal Productions give equal
        // hashes.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theProductionCost;
                theProductionCost = this.getProductionCost();
                // The cost is hashed as a string, so "100" and "100.00" contribute differently.
                hashCodeBuilder.append(theProductionCost);
            }
            {
                String theProductionEstimate;
                theProductionEstimate = this.getProductionEstimate();
                hashCodeBuilder.append(theProductionEstimate);
            }
            {
                String theProductionNotes;
                theProductionNotes = this.getProductionNotes();
                hashCodeBuilder.append(theProductionNotes);
            }
            {
                ContactType theProductionContacts;
                theProductionContacts = this.getProductionContacts();
                // The ContactType is appended fourth, the same position it holds in equals.
                hashCodeBuilder.append(theProductionContacts);
            }
            {
                String theProductionCompany;
                theProductionCompany = this.getProductionCompany();
                hashCodeBuilder.append(theProductionCompany);
            }
            {
                String theDirector;
                theDirector = this.getDirector();
                hashCodeBuilder.append(theDirector);
            }
            {
                String theDirectorPhotography;
                theDirectorPhotography = this.getDirectorPhotography();
                hashCodeBuilder.append(theDirectorPhotography);
            }
            {
                String theEditCompany;
                theEditCompany = this.getEditCompany();
                hashCodeBuilder.append(theEditCompany);
            }
            {
                String theEditor;
                theEditor = this.getEditor();
                hashCodeBuilder.append(theEditor);
            }
            {
                String theEditorialCost;
                theEditorialCost = this.getEditorialCost();
                hashCodeBuilder.append(theEditorialCost);
            }
            {
                String theMusicCost;
                theMusicCost = this.getMusicCost();
                hashCodeBuilder.append(theMusicCost);
            }
            {
                String theMusicProductionCompany;
                theMusicProductionCompany = this.getMusicProductionCompany();
                hashCodeBuilder.append(theMusicProductionCompany);
            }
            {
                String theMusicComposer;
                theMusicComposer = this.getMusicComposer();
                hashCodeBuilder.append(theMusicComposer);
            }
            {
                String theSoundDesignCompany;
                theSoundDesignCompany = this.getSoundDesignCompany();
                hashCodeBuilder.append(theSoundDesignCompany);
            }
            {
                String theSoundDesigner;
                theSoundDesigner = this.getSoundDesigner();
                hashCodeBuilder.append(theSoundDesigner);
            }
            {
                String theMusicLicense;
                theMusicLicense = this.getMusicLicense();
                hashCodeBuilder.append(theMusicLicense);
            }
            {
                String theMusicOther;
                theMusicOther = this.getMusicOther();
                hashCodeBuilder.append(theMusicOther);
            }
            {
                String theAdditionalCredits;
                theAdditionalCredits = this.getAdditionalCredits();
                // Last step; a new Production field needs matching steps here, in equals and in
                // toString.
                hashCodeBuilder.append(theAdditionalCredits);
            }
        }

        // Fresh builder on each call; the value follows the current eighteen fields.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        // Lists all eighteen fields by Java name, nulls included, in propOrder sequence.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theProductionCost;
                theProductionCost = this.getProductionCost();
                // The cost prints exactly as stored, with no currency or number formatting
                // applied.
                toStringBuilder.append("productionCost", theProductionCost);
            }
            {
                String theProductionEstimate;
                theProductionEstimate = this.getProductionEstimate();
                toStringBuilder.append("productionEstimate", theProductionEstimate);
            }
            {
                String theProductionNotes;
                theProductionNotes = this.getProductionNotes();
                toStringBuilder.append("productionNotes", theProductionNotes);
            }
            {
                ContactType theProductionContacts;
                theProductionContacts = this.getProductionContacts();
                toStringBuilder.append("productionContacts", theProductionContacts);
            }
            {
                String theProductionCompany;
                theProductionCompany = this.getProductionCompany();
                toStringBuilder.append("productionCompany", theProductionCompany);
            }
            {
                String theDirector;
                theDirector = this.getDirector();
                toStringBuilder.append("director", theDirector);
            }
            {
                String theDirectorPhotography;
                theDirectorPhotography = this.getDirectorPhotography();
                toStringBuilder.append("directorPhotography", theDirectorPhotography);
            }
            {
                String theEditCompany;
                theEditCompany = this.getEditCompany();
                toStringBuilder.append("editCompany", theEditCompany);
            }
            {
                String theEditor;
                theEditor = this.getEditor();
                toStringBuilder.append("editor", theEditor);
            }
            {
                String theEditorialCost;
                theEditorialCost = this.getEditorialCost();
                toStringBuilder.append("editorialCost", theEditorialCost);
            }
            {
                String theMusicCost;
                theMusicCost = this.getMusicCost();
                toStringBuilder.append("musicCost", theMusicCost);
            }
            {
                String theMusicProductionCompany;
                theMusicProductionCompany = this.getMusicProductionCompany();
                toStringBuilder.append("musicProductionCompany", theMusicProductionCompany);
            }
            {
                String theMusicComposer;
                theMusicComposer = this.getMusicComposer();
                toStringBuilder.append("musicComposer", theMusicComposer);
            }
            {
                String theSoundDesignCompany;
                theSoundDesignCompany = this.getSoundDesignCompany();
                toStringBuilder.append("soundDesignCompany", theSoundDesignCompany);
            }
            {
                String theSoundDesigner;
                theSoundDesigner = this.getSoundDesigner();
                toStringBuilder.append("soundDesigner", theSoundDesigner);
            }
            {
                String theMusicLicense;
                theMusicLicense = this.getMusicLicense();
                toStringBuilder.append("musicLicense", theMusicLicense);
            }
            {
                String theMusicOther;
                theMusicOther = this.getMusicOther();
                toStringBuilder.append("musicOther", theMusicOther);
            }
            {
                String theAdditionalCredits;
                theAdditionalCredits = this.getAdditionalCredits();
                toStringBuilder.append("additionalCredits", theAdditionalCredits);
            }
        }

        // Builds new text on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then eighteen pairwise comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Production)) {
                // A non-Production or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Production that = ((Production) object);
            {
                String lhsProductionCost;
                lhsProductionCost = this.getProductionCost();
                String rhsProductionCost;
                rhsProductionCost = that.getProductionCost();
                // "100" against "100.00" is a mismatch, since the comparison is on text rather
                // than on amounts.
                equalsBuilder.append(lhsProductionCost, rhsProductionCost);
            }
            {
                String lhsProductionEstimate;
                lhsProductionEstimate = this.getProductionEstimate();
                String rhsProductionEstimate;
                rhsProductionEstimate = that.getProductionEstimate();
                equalsBuilder.append(lhsProductionEstimate, rhsProductionEstimate);
            }
            {
                String lhsProductionNotes;
                lhsProductionNotes = this.getProductionNotes();
                String rhsProductionNotes;
                rhsProductionNotes = that.getProductionNotes();
                equalsBuilder.append(lhsProductionNotes, rhsProductionNotes);
            }
            {
                ContactType lhsProductionContacts;
                lhsProductionContacts = this.getProductionContacts();
                ContactType rhsProductionContacts;
                rhsProductionContacts = that.getProductionContacts();
                // Contacts compare through ContactType's own equality; null matches only null.
                equalsBuilder.append(lhsProductionContacts, rhsProductionContacts);
            }
            {
                String lhsProductionCompany;
                lhsProductionCompany = this.getProductionCompany();
                String rhsProductionCompany;
                rhsProductionCompany = that.getProductionCompany();
                equalsBuilder.append(lhsProductionCompany, rhsProductionCompany);
            }
            {
                String lhsDirector;
                lhsDirector = this.getDirector();
                String rhsDirector;
                rhsDirector = that.getDirector();
                equalsBuilder.append(lhsDirector, rhsDirector);
            }
            {
                String lhsDirectorPhotography;
                lhsDirectorPhotography = this.getDirectorPhotography();
                String rhsDirectorPhotography;
                rhsDirectorPhotography = that.getDirectorPhotography();
                equalsBuilder.append(lhsDirectorPhotography, rhsDirectorPhotography);
            }
            {
                String lhsEditCompany;
                lhsEditCompany = this.getEditCompany();
                String rhsEditCompany;
                rhsEditCompany = that.getEditCompany();
                equalsBuilder.append(lhsEditCompany, rhsEditCompany);
            }
            {
                String lhsEditor;
                lhsEditor = this.getEditor();
                String rhsEditor;
                rhsEditor = that.getEditor();
                equalsBuilder.append(lhsEditor, rhsEditor);
            }
            {
                String lhsEditorialCost;
                lhsEditorialCost = this.getEditorialCost();
                String rhsEditorialCost;
                rhsEditorialCost = that.getEditorialCost();
                equalsBuilder.append(lhsEditorialCost, rhsEditorialCost);
            }
            {
                String lhsMusicCost;
                lhsMusicCost = this.getMusicCost();
                String rhsMusicCost;
                rhsMusicCost = that.getMusicCost();
                equalsBuilder.append(lhsMusicCost, rhsMusicCost);
            }
            {
                String lhsMusicProductionCompany;
                lhsMusicProductionCompany = this.getMusicProductionCompany();
                String rhsMusicProductionCompany;
                rhsMusicProductionCompany = that.getMusicProductionCompany();
                equalsBuilder.append(lhsMusicProductionCompany, rhsMusicProductionCompany);
            }
            {
                String lhsMusicComposer;
                lhsMusicComposer = this.getMusicComposer();
                String rhsMusicComposer;
                rhsMusicComposer = that.getMusicComposer();
                equalsBuilder.append(lhsMusicComposer, rhsMusicComposer);
            }
            {
                String lhsSoundDesignCompany;
                lhsSoundDesignCompany = this.getSoundDesignCompany();
                String rhsSoundDesignCompany;
                rhsSoundDesignCompany = that.getSoundDesignCompany();
                equalsBuilder.append(lhsSoundDesignCompany, rhsSoundDesignCompany);
            }
            {
                String lhsSoundDesigner;
                lhsSoundDesigner = this.getSoundDesigner();
                String rhsSoundDesigner;
                rhsSoundDesigner = that.getSoundDesigner();
                equalsBuilder.append(lhsSoundDesigner, rhsSoundDesigner);
            }
            {
                String lhsMusicLicense;
                lhsMusicLicense = this.getMusicLicense();
                String rhsMusicLicense;
                rhsMusicLicense = that.getMusicLicense();
                equalsBuilder.append(lhsMusicLicense, rhsMusicLicense);
            }
            {
                String lhsMusicOther;
                lhsMusicOther = this.getMusicOther();
                String rhsMusicOther;
                rhsMusicOther = that.getMusicOther();
                equalsBuilder.append(lhsMusicOther, rhsMusicOther);
            }
            {
                String lhsAdditionalCredits;
                lhsAdditionalCredits = this.getAdditionalCredits();
                String rhsAdditionalCredits;
                rhsAdditionalCredits = that.getAdditionalCredits();
                // Last pair, aligned with hashCode.
                equalsBuilder.append(lhsAdditionalCredits, rhsAdditionalCredits);
            }
        }

        // Returns early for other types and for identity.
        public boolean equals(Object object) {
            if (!(object instanceof Production)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // Example: Productions that differ only in additionalCredits pass seventeen
            // comparisons and fail at the eighteenth, giving false.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the research element, holding five optional strings in the propOrder
    // sequence shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "qualitative",
        "quantitative",
        "other",
        "claimSubstantiation",
        "researchNotes"
    })
    public static class Research
        implements Equals, HashCode, ToString
    {

        // Element qualitative; free text.
        protected String qualitative;
        // Element quantitative, held as text like every other value here, so no numbers are
        // parsed.
        protected String quantitative;
        // Element other. This field is separate from Agency's field of the same name and is bound
        // within this section only.
        protected String other;
        // Bound to claim_substantiation.
        @XmlElement(name = "claim_substantiation")
        protected String claimSubstantiation;
        // Bound to research_notes, the last child.
        @XmlElement(name = "research_notes")
        protected String researchNotes;

        /**
         * Gets the value of the qualitative property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getQualitative() {
            // Returns qualitative text, or null.
            return qualitative;
        }

        /**
         * Sets the value of the qualitative property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setQualitative(String value) {
            // Stores the text unchanged.
            this.qualitative = value;
        }

        /**
         * Gets the value of the quantitative property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getQuantitative() {
            // Returns quantitative text unparsed.
            return quantitative;
        }

        /**
         * Sets the value of the quantitative property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setQuantitative(String value) {
            // Stores the text unparsed.
            this.quantitative = value;
        }

        /**
         * Gets the value of the other property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getOther() {
            // Returns this section's other text, or null.
            return other;
        }

        /**
         * Sets the value of the other property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setOther(String value) {
            // Stores the text unchanged.
            this.other = value;
        }

        /**
         * Gets the value of the claimSubstantiation property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getClaimSubstantiation() {
            // Returns claim_substantiation text, or null.
            return claimSubstantiation;
        }

        /**
         * Sets the value of the claimSubstantiation property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setClaimSubstantiation(String value) {
            // Stores the text unchanged.
            this.claimSubstantiation = value;
        }

        /**
         * Gets the value of the researchNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getResearchNotes() {
            // Returns research_notes text, or null.
            return researchNotes;
        }

        /**
         * Sets the value of the researchNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setResearchNotes(String value) {
            // Stores the text unchanged.
            this.researchNotes = value;
        }

        // Five appends in propOrder sequence, matching equals.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theQualitative;
                theQualitative = this.getQualitative();
                hashCodeBuilder.append(theQualitative);
            }
            {
                String theQuantitative;
                theQuantitative = this.getQuantitative();
                hashCodeBuilder.append(theQuantitative);
            }
            {
                String theOther;
                theOther = this.getOther();
                hashCodeBuilder.append(theOther);
            }
            {
                String theClaimSubstantiation;
                theClaimSubstantiation = this.getClaimSubstantiation();
                hashCodeBuilder.append(theClaimSubstantiation);
            }
            {
                String theResearchNotes;
                theResearchNotes = this.getResearchNotes();
                // Last step; keep it aligned with equals and toString.
                hashCodeBuilder.append(theResearchNotes);
            }
        }

        // Fresh builder on each call.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        // Lists the five fields by Java name, nulls included.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theQualitative;
                theQualitative = this.getQualitative();
                toStringBuilder.append("qualitative", theQualitative);
            }
            {
                String theQuantitative;
                theQuantitative = this.getQuantitative();
                toStringBuilder.append("quantitative", theQuantitative);
            }
            {
                String theOther;
                theOther = this.getOther();
                toStringBuilder.append("other", theOther);
            }
            {
                String theClaimSubstantiation;
                theClaimSubstantiation = this.getClaimSubstantiation();
                toStringBuilder.append("claimSubstantiation", theClaimSubstantiation);
            }
            {
                String theResearchNotes;
                theResearchNotes = this.getResearchNotes();
                toStringBuilder.append("researchNotes", theResearchNotes);
            }
        }

        // Builds new text on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then five text comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Research)) {
                // A non-Research or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Research that = ((Research) object);
            {
                String lhsQualitative;
                lhsQualitative = this.getQualitative();
                String rhsQualitative;
                rhsQualitative = that.getQualitative();
                equalsBuilder.append(lhsQualitative, rhsQualitative);
            }
            {
                String lhsQuantitative;
                lhsQuantitative = this.getQuantitative();
                String rhsQuantitative;
                rhsQuantitative = that.getQuantitative();
                equalsBuilder.append(lhsQuantitative, rhsQuantitative);
            }
            {
                String lhsOther;
                lhsOther = this.getOther();
                String rhsOther;
                rhsOther = that.getOther();
                // Compared only against another Research's other field, never against Agency's.
                equalsBuilder.append(lhsOther, rhsOther);
            }
            {
                String lhsClaimSubstantiation;
                lhsClaimSubstantiation = this.getClaimSubstantiation();
                String rhsClaimSubstantiation;
                rhsClaimSubstantiation = that.getClaimSubstantiation();
                equalsBuilder.append(lhsClaimSubstantiation, rhsClaimSubstantiation);
            }
            {
                String lhsResearchNotes;
                lhsResearchNotes = this.getResearchNotes();
                String rhsResearchNotes;
                rhsResearchNotes = that.getResearchNotes();
                // Last pair, aligned with hashCode.
                equalsBuilder.append(lhsResearchNotes, rhsResearchNotes);
            }
        }

        // Returns early for other types and for identity.
        public boolean equals(Object object) {
            if (!(object instanceof Research)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // True only if all five strings matched or were null on both sides.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the talent element, holding a boxed byte, a notes string and a
    // ContactType, in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "talentRelease",
        "talentNotes",
        "talentContacts"
    })
    public static class Talent
        implements Equals, HashCode, ToString
    {

        // Bound to talent_release as a boxed Byte, so it can be null when the element is absent
        // and otherwise holds -128 through 127.
        @XmlElement(name = "talent_release")
        protected Byte talentRelease;
        // Bound to talent_notes; free text.
        @XmlElement(name = "talent_notes")
        protected String talentNotes;
        // Bound to talent_contacts.
        @XmlElement(name = "talent_contacts")
        protected ContactType talentContacts;

        /**
         * Gets the value of the talentRelease property.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getTalentRelease() {
            // Returns the boxed value. Unboxing a null result into a primitive byte throws
            // NullPointerException, so callers must test for null first.
            return talentRelease;
        }

        /**
         * Sets the value of the talentRelease property.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setTalentRelease(Byte value) {
            // Accepts null to clear the element. A primitive byte argument is autoboxed at the
            // call site.
            this.talentRelease = value;
        }

        /**
         * Gets the value of the talentNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTalentNotes() {
            // Returns talent_notes text, or null.
            return talentNotes;
        }

        /**
         * Sets the value of the talentNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTalentNotes(String value) {
            // Stores the notes unchanged.
            this.talentNotes = value;
        }

        /**
         * Gets the value of the talentContacts property.
         * 
         * @return
         *     possible object is
         *     {@link ContactType }
         *     
         */
        public ContactType getTalentContacts() {
            // Returns the held ContactType by reference; edits through it change this Talent's
            // equality and hash.
            return talentContacts;
        }

        /**
         * Sets the value of the talentContacts property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContactType }
         *     
         */
        public void setTalentContacts(ContactType value) {
            // Shares the passed ContactType instead of copying it.
            this.talentContacts = value;
        }

        // Three appends in propOrder sequence, matching equals.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                Byte theTalentRelease;
                theTalentRelease = this.getTalentRelease();
                // Under the base builder rule a present Byte adds Byte.hashCode, which is its
                // value: a release of 5 adds 5, and -1 adds -1. Null only multiplies the running
                // total.
                hashCodeBuilder.append(theTalentRelease);
            }
            {
                String theTalentNotes;
                theTalentNotes = this.getTalentNotes();
                hashCodeBuilder.append(theTalentNotes);
            }
            {
                ContactType theTalentContacts;
                theTalentContacts = this.getTalentContacts();
                // The contacts object is appended last, in the same position as in equals.
                hashCodeBuilder.append(theTalentContacts);
            }
        }

        // Fresh builder on each call; the value tracks the current three fields.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        // Lists talentRelease, talentNotes and talentContacts by Java name; the Byte shows as its
        // decimal value.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                Byte theTalentRelease;
                theTalentRelease = this.getTalentRelease();
                toStringBuilder.append("talentRelease", theTalentRelease);
            }
            {
                String theTalentNotes;
                theTalentNotes = this.getTalentNotes();
                toStringBuilder.append("talentNotes", theTalentNotes);
            }
            {
                ContactType theTalentContacts;
                theTalentContacts = this.getTalentContacts();
                toStringBuilder.append("talentContacts", theTalentContacts);
            }
        }

        // Builds new text on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then three pairwise comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Talent)) {
                // A non-Talent or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Talent that = ((Talent) object);
            {
                Byte lhsTalentRelease;
                lhsTalentRelease = this.getTalentRelease();
                Byte rhsTalentRelease;
                rhsTalentRelease = that.getTalentRelease();
                // Byte.equals compares values, so two separate Byte objects holding 1 match. A
                // null against Byte 0 does not match, since an absent value is not treated as
                // zero.
                equalsBuilder.append(lhsTalentRelease, rhsTalentRelease);
            }
            {
                String lhsTalentNotes;
                lhsTalentNotes = this.getTalentNotes();
                String rhsTalentNotes;
                rhsTalentNotes = that.getTalentNotes();
                equalsBuilder.append(lhsTalentNotes, rhsTalentNotes);
            }
            {
                ContactType lhsTalentContacts;
                lhsTalentContacts = this.getTalentContacts();
                ContactType rhsTalentContacts;
                rhsTalentContacts = that.getTalentContacts();
                // Contacts compare through ContactType's own equality; null matches only null.
                equalsBuilder.append(lhsTalentContacts, rhsTalentContacts);
            }
        }

        // Returns early for other types and for identity.
        public boolean equals(Object object) {
            if (!(object instanceof Talent)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // True only if release, notes and contacts all matched.
            return equalsBuilder.isEquals();
        }

    }


    // Anonymous type for the traffic element, holding four optional strings and one ContactType,
    // in the propOrder sequence shown.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "clientStatus",
        "networks",
        "clearances",
        "trafficNotes",
        "trafficContacts"
    })
    public static class Traffic
        implements Equals, HashCode, ToString
    {

        // Bound to client_status. Any text is accepted, with no fixed set of statuses.
        @XmlElement(name = "client_status")
        protected String clientStatus;
        // Element networks; a single string, so any list inside it is not split.
        protected String networks;
        // Element clearances; free text.
        protected String clearances;
        // Bound to traffic_notes.
        @XmlElement(name = "traffic_notes")
        protected String trafficNotes;
        // Bound to traffic_contacts, the last child.
        @XmlElement(name = "traffic_contacts")
        protected ContactType trafficContacts;

        /**
         * Gets the value of the clientStatus property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getClientStatus() {
            // Returns client_status text, or null.
            return clientStatus;
        }

        /**
         * Sets the value of the clientStatus property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setClientStatus(String value) {
            // Stores the status text unchanged and unvalidated.
            this.clientStatus = value;
        }

        /**
         * Gets the value of the networks property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNetworks() {
            // Returns networks text, or null.
            return networks;
        }

        /**
         * Sets the value of the networks property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNetworks(String value) {
            // Stores the text unchanged.
            this.networks = value;
        }

        /**
         * Gets the value of the clearances property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getClearances() {
            // Returns clearances text, or null.
            return clearances;
        }

        /**
         * Sets the value of the clearances property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setClearances(String value) {
            // Stores the text unchanged.
            this.clearances = value;
        }

        /**
         * Gets the value of the trafficNotes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTrafficNotes() {
            // Returns traffic_notes text, or null.
            return trafficNotes;
        }

        /**
         * Sets the value of the trafficNotes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTrafficNotes(String value) {
            // Stores the notes unchanged.
            this.trafficNotes = value;
        }

        /**
         * Gets the value of the trafficContacts property.
         * 
         * @return
         *     possible object is
         *     {@link ContactType }
         *     
         */
        public ContactType getTrafficContacts() {
            // Returns the held ContactType by reference; edits through it change this Traffic's
            // equality and hash.
            return trafficContacts;
        }

        /**
         * Sets the value of the trafficContacts property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContactType }
         *     
         */
        public void setTrafficContacts(ContactType value) {
            // Shares the passed ContactType instead of copying it.
            this.trafficContacts = value;
        }

        // Five appends in propOrder sequence, matching equals, with the ContactType last.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            {
                String theClientStatus;
                theClientStatus = this.getClientStatus();
                hashCodeBuilder.append(theClientStatus);
            }
            {
                String theNetworks;
                theNetworks = this.getNetworks();
                // The whole networks string is hashed as one value, so reordering names inside it
                // changes the hash.
                hashCodeBuilder.append(theNetworks);
            }
            {
                String theClearances;
                theClearances = this.getClearances();
                hashCodeBuilder.append(theClearances);
            }
            {
                String theTrafficNotes;
                theTrafficNotes = this.getTrafficNotes();
                hashCodeBuilder.append(theTrafficNotes);
            }
            {
                ContactType theTrafficContacts;
                theTrafficContacts = this.getTrafficContacts();
                // Last step; keep it aligned with equals and toString.
                hashCodeBuilder.append(theTrafficContacts);
            }
        }

        // Fresh builder on each call.
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        // Lists the five fields by Java name, nulls included.
        public void toString(ToStringBuilder toStringBuilder) {
            {
                String theClientStatus;
                theClientStatus = this.getClientStatus();
                toStringBuilder.append("clientStatus", theClientStatus);
            }
            {
                String theNetworks;
                theNetworks = this.getNetworks();
                toStringBuilder.append("networks", theNetworks);
            }
            {
                String theClearances;
                theClearances = this.getClearances();
                toStringBuilder.append("clearances", theClearances);
            }
            {
                String theTrafficNotes;
                theTrafficNotes = this.getTrafficNotes();
                toStringBuilder.append("trafficNotes", theTrafficNotes);
            }
            {
                ContactType theTrafficContacts;
                theTrafficContacts = this.getTrafficContacts();
                toStringBuilder.append("trafficContacts", theTrafficContacts);
            }
        }

        // Builds new text on each call.
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // Type and identity checks, then five pairwise comparisons into the caller's builder.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof Traffic)) {
                // A non-Traffic or null argument marks the builder unequal.
                equalsBuilder.appendSuper(false);
                return ;
            }
            // The same instance leaves the builder unchanged.
            if (this == object) {
                return ;
            }
            // The cast cannot fail after the instanceof test.
            final Traffic that = ((Traffic) object);
            {
                String lhsClientStatus;
                lhsClientStatus = this.getClientStatus();
                String rhsClientStatus;
                rhsClientStatus = that.getClientStatus();
                // Case-sensitive: "Active" against "active" is a mismatch.
                equalsBuilder.append(lhsClientStatus, rhsClientStatus);
            }
            {
                String lhsNetworks;
                lhsNetworks = this.getNetworks();
                String rhsNetworks;
                rhsNetworks = that.getNetworks();
                // Whole-string comparison, so the same networks listed in a different order are
                // unequal.
                equalsBuilder.append(lhsNetworks, rhsNetworks);
            }
            {
                String lhsClearances;
                lhsClearances = this.getClearances();
                String rhsClearances;
                rhsClearances = that.getClearances();
                equalsBuilder.append(lhsClearances, rhsClearances);
            }
            {
                String lhsTrafficNotes;
                lhsTrafficNotes = this.getTrafficNotes();
                String rhsTrafficNotes;
                rhsTrafficNotes = that.getTrafficNotes();
                equalsBuilder.append(lhsTrafficNotes, rhsTrafficNotes);
            }
            {
                ContactType lhsTrafficContacts;
                lhsTrafficContacts = this.getTrafficContacts();
                ContactType rhsTrafficContacts;
                rhsTrafficContacts = that.getTrafficContacts();
                // Contacts compare through ContactType's own equality; null matches only null.
                equalsBuilder.append(lhsTrafficContacts, rhsTrafficContacts);
            }
        }

        // Returns early for other types and for identity.
        public boolean equals(Object object) {
            if (!(object instanceof Traffic)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            // True only if all four strings and the contacts matched.
            return equalsBuilder.isEquals();
        }

    }

}
