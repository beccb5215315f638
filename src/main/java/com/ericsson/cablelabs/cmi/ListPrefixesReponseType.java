package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.List;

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
 * <p>Java class for list_prefixes_reponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="list_prefixes_reponseType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.ad-id.org/api}AdidResponseType">
 *       &lt;sequence>
 *         &lt;element name="prefix_list">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="prefix" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="code_template" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="advertiser" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="product" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="brand" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "list_prefixes_reponseType", namespace = "https://www.ad-id.org/api", propOrder = {
    "prefixList"
})
public class ListPrefixesReponseType
    extends AdidResponseType
    implements Equals, HashCode, ToString
{

    // The element is marked required, but the field starts null and the setter accepts null.
    // getPrefixList returns null until a value is set or unmarshalled.
    @XmlElement(name = "prefix_list", required = true)
    protected ListPrefixesReponseType.PrefixList prefixList;

    /**
     * Gets the value of the prefixList property.
     * 
     * @return
     *     possible object is
     *     {@link ListPrefixesReponseType.PrefixList }
     *     
     */
    public ListPrefixesReponseType.PrefixList getPrefixList() {
        // This may return null. hashCode, equals and toString pass the value to the builders
        // unchanged, so a missing list and a set list still compare unequal.
        return prefixList;
    }

    /**
     * Sets the value of the prefixList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListPrefixesReponseType.PrefixList }
     *     
     */
    public void setPrefixList(ListPrefixesReponseType.PrefixList value) {
        this.prefixList = value;
    }

    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // Inherited fields are hashed first, then the prefix list. This mirrors the order in
        // equals, so equal objects hash alike.
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(this.getPrefixList());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder) {
        // The base fields print before prefixList, so the output lists inherited values first.
        super.toString(toStringBuilder);
        ListPrefixesReponseType.PrefixList thePrefixList;
        thePrefixList = this.getPrefixList();
        toStringBuilder.append("prefixList", thePrefixList);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if ((object instanceof ListPrefixesReponseType) == false) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // This runs only after the instanceof and identity checks, so the base comparison always
        // gets a ListPrefixesReponseType. The prefix list is compared last.
        super.equals(object, equalsBuilder);
        final ListPrefixesReponseType that = ((ListPrefixesReponseType) object);
        equalsBuilder.append(this.getPrefixList(), that.getPrefixList());
    }

    @Override
    public boolean equals(Object object) {
        // null instanceof is false, so equals(null) returns false without building anything.
        if ((object instanceof ListPrefixesReponseType) == false) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="prefix" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="code_template" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="advertiser" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="product" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="brand" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "prefix"
    })
    public static class PrefixList
        implements Equals, HashCode, ToString
    {

        // There is no @XmlElement here, so under FIELD access the element name is taken from the
        // field name, "prefix". minOccurs is 0, so a prefix_list with no entries is valid and
        // reads back as an empty list.
        protected List<ListPrefixesReponseType.PrefixList.Prefix> prefix;

        /**
         * Gets the value of the prefix property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the prefix property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPrefix().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ListPrefixesReponseType.PrefixList.Prefix }
         * 
         * 
         */
        public List<ListPrefixesReponseType.PrefixList.Prefix> getPrefix() {
            // The list is created on first read, so callers can add entries without a null check.
            // An unmarshalled empty prefix_list and a new object both read as an empty list.
            if (prefix == null) {
                prefix = new ArrayList<ListPrefixesReponseType.PrefixList.Prefix>();
            }
            return this.prefix;
        }

        // This reads through getPrefix, so hashing allocates the empty list when none exists yet.
        // Null and empty hash the same.
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            hashCodeBuilder.append(this.getPrefix());
        }

        @Override
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            this.hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

        public void toString(ToStringBuilder toStringBuilder) {
            List<ListPrefixesReponseType.PrefixList.Prefix> thePrefix;
            thePrefix = this.getPrefix();
            toStringBuilder.append("prefix", thePrefix);
        }

        @Override
        public String toString() {
            final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
            this.toString(toStringBuilder);
            return toStringBuilder.toString();
        }

        // A value of another type marks the shared builder unequal instead of returning. The same
        // instance contributes nothing. Otherwise the two prefix lists are compared through their
        // getters, so null and empty match.
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if ((object instanceof ListPrefixesReponseType.PrefixList) == false) {
                equalsBuilder.appendSuper(false);
                return ;
            }
            if (this == object) {
                return ;
            }
            final ListPrefixesReponseType.PrefixList that = ((ListPrefixesReponseType.PrefixList) object);
            equalsBuilder.append(this.getPrefix(), that.getPrefix());
        }

        @Override
        public boolean equals(Object object) {
            // null instanceof is false, so equals(null) is false.
            if ((object instanceof ListPrefixesReponseType.PrefixList) == false) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            this.equals(object, equalsBuilder);
            return equalsBuilder.isEquals();
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="code_template" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="advertiser" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="product" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="brand" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "code",
            "codeTemplate",
            "title",
            "description",
            "advertiser",
            "product",
            "brand"
        })
        public static class Prefix
            implements Equals, HashCode, ToString
        {

            // All seven elements are required by the schema, but nothing here enforces that. Any
            // of them may be null until it is set or unmarshalled. Their XML order is fixed by
            // propOrder, from code through brand.
            @XmlElement(required = true)
            protected String code;
            // The XML name code_template differs from the Java name, so it is given explicitly.
            // The other six use the field name as the element name.
            @XmlElement(name = "code_template", required = true)
            protected String codeTemplate;
            @XmlElement(required = true)
            protected String title;
            @XmlElement(required = true)
            protected String description;
            @XmlElement(required = true)
            protected String advertiser;
            @XmlElement(required = true)
            protected String product;
            @XmlElement(required = true)
            protected String brand;

            /**
             * Gets the value of the code property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCode() {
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
            public void setCode(String value) {
                this.code = value;
            }

            /**
             * Gets the value of the codeTemplate property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCodeTemplate() {
                return codeTemplate;
            }

            /**
             * Sets the value of the codeTemplate property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCodeTemplate(String value) {
                this.codeTemplate = value;
            }

            /**
             * Gets the value of the title property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getTitle() {
                return title;
            }

            /**
             * Sets the value of the title property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setTitle(String value) {
                this.title = value;
            }

            /**
             * Gets the value of the description property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDescription() {
                return description;
            }

            /**
             * Sets the value of the description property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDescription(String value) {
                this.description = value;
            }

            /**
             * Gets the value of the advertiser property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getAdvertiser() {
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
            public void setAdvertiser(String value) {
                this.advertiser = value;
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
                this.product = value;
            }

            /**
             * Gets the value of the brand property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBrand() {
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
                this.brand = value;
            }

            // All seven strings feed the hash in the same order that equals compares them. A null
            // field is appended as null rather than skipped, so objects that differ only in which
            // fields are null can still hash differently.
            public void hashCode(HashCodeBuilder hashCodeBuilder) {
                hashCodeBuilder.append(this.getCode());
                hashCodeBuilder.append(this.getCodeTemplate());
                hashCodeBuilder.append(this.getTitle());
                hashCodeBuilder.append(this.getDescription());
                hashCodeBuilder.append(this.getAdvertiser());
                hashCodeBuilder.append(this.getProduct());
                hashCodeBuilder.append(this.getBrand());
            }

            @Override
            public int hashCode() {
                final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
                this.hashCode(hashCodeBuilder);
                return hashCodeBuilder.toHashCode();
            }

            // The labels use the Java property names, so the template shows as codeTemplate, not
            // code_template. Null fields are appended as well, so all seven labels always appear.
            public void toString(ToStringBuilder toStringBuilder) {
                String theCode;
                theCode = this.getCode();
                toStringBuilder.append("code", theCode);
                String theCodeTemplate;
                theCodeTemplate = this.getCodeTemplate();
                toStringBuilder.append("codeTemplate", theCodeTemplate);
                String theTitle;
                theTitle = this.getTitle();
                toStringBuilder.append("title", theTitle);
                String theDescription;
                theDescription = this.getDescription();
                toStringBuilder.append("description", theDescription);
                String theAdvertiser;
                theAdvertiser = this.getAdvertiser();
                toStringBuilder.append("advertiser", theAdvertiser);
                String theProduct;
                theProduct = this.getProduct();
                toStringBuilder.append("product", theProduct);
                String theBrand;
                theBrand = this.getBrand();
                toStringBuilder.append("brand", theBrand);
            }

            @Override
            public String toString() {
                final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
                this.toString(toStringBuilder);
                return toStringBuilder.toString();
            }

            // Anything that is not a Prefix marks the shared builder unequal. The same instance
            // adds nothing. Otherwise all seven strings are compared pairwise in declaration
            // order, and two nulls in the same field count as equal.
            public void equals(Object object, EqualsBuilder equalsBuilder) {
                if ((object instanceof ListPrefixesReponseType.PrefixList.Prefix) == false) {
                    equalsBuilder.appendSuper(false);
                    return ;
                }
                if (this == object) {
                    return ;
                }
                final ListPrefixesReponseType.PrefixList.Prefix that = ((ListPrefixesReponseType.PrefixList.Prefix) object);
                equalsBuilder.append(this.getCode(), that.getCode());
                equalsBuilder.append(this.getCodeTemplate(), that.getCodeTemplate());
                equalsBuilder.append(this.getTitle(), that.getTitle());
                equalsBuilder.append(this.getDescription(), that.getDescription());
                equalsBuilder.append(this.getAdvertiser(), that.getAdvertiser());
                equalsBuilder.append(this.getProduct(), that.getProduct());
                equalsBuilder.append(this.getBrand(), that.getBrand());
            }

            @Override
            public boolean equals(Object object) {
                // null instanceof is false, so equals(null) returns false here.
                if ((object instanceof ListPrefixesReponseType.PrefixList.Prefix) == false) {
                    return false;
                }
                if (this == object) {
                    return true;
                }
                // Each call makes a fresh builder, so nested calls through equals(Object,
                // EqualsBuilder) never see state left over from an earlier comparison.
                final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
                this.equals(object, equalsBuilder);
                return equalsBuilder.isEquals();
            }

        }

    }

}
