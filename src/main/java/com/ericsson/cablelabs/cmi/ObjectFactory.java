package com.ericsson.cablelabs.cmi;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.Duration;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ericsson.cablelabs.cmi package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ContentGroup_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "ContentGroup");
    private final static QName _Trick_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "Trick");
    private final static QName _Title_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/title/1", "Title");
    private final static QName _Offer_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "Offer");
    private final static QName _BucketList_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/core/1", "BucketList");
    private final static QName _Poster_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "Poster");
    private final static QName _Thumbnail_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "Thumbnail");
    private final static QName _ErrorList_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/core/1", "ErrorList");
    private final static QName _Barker_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "Barker");
    private final static QName _SignalGroup_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", "SignalGroup");
    private final static QName _AcquiredSignal_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", "AcquiredSignal");
    private final static QName _Preview_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "Preview");
    private final static QName _Terms_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "Terms");
    private final static QName _ADI3_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/core/1", "ADI3");
    private final static QName _BoxCover_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "BoxCover");
    private final static QName _Advertisement_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/ad/1", "Advertisement");
    private final static QName _SignalGroupAsset_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", "SignalGroupAsset");
    private final static QName _Error_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/core/1", "Error");
    private final static QName _ContentRefList_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "ContentRefList");
    private final static QName _Category_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "Category");
    private final static QName _Bucket_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/core/1", "Bucket");
    private final static QName _Movie_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/content/1", "Movie");
    private final static QName _PlacementOpportunityGroup_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", "PlacementOpportunityGroup");
    /**
     * The ContentGroupType prefix in these constant names marks the scoped children declared
     * further down. The QName itself holds only namespace and local name; the scope travels
     * separately as the third JAXBElement argument.
     */
    private final static QName _ContentGroupTypeBoxCoverRef_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "BoxCoverRef");
    private final static QName _ContentGroupTypeBarkerRef_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "BarkerRef");
    private final static QName _ContentGroupTypePosterRef_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "PosterRef");
    private final static QName _ContentGroupTypeMovieRef_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "MovieRef");
    private final static QName _ContentGroupTypePreviewRef_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "PreviewRef");
    private final static QName _ContentGroupTypeContentRef_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "ContentRef");
    private final static QName _ContentGroupTypeThumbnailRef_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", "ThumbnailRef");
    /**
     * Everything from here down lives in the terms namespace and is scoped to TermsType. Because a
     * QName carries no scope, two scoped elements with the same namespace and local name would be
     * told apart only by the scope class.
     */
    private final static QName _TermsTypeContractName_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "ContractName");
    private final static QName _TermsTypeUsagePeriod_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "UsagePeriod");
    private final static QName _TermsTypeBillingGracePeriod_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "BillingGracePeriod");
    private final static QName _TermsTypeSubscriberViewLimit_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "SubscriberViewLimit");
    private final static QName _TermsTypeDescription_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "Description");
    private final static QName _TermsTypeTrickModeRestriction_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "TrickModeRestriction");
    private final static QName _TermsTypeHomeVideoWindow_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "HomeVideoWindow");
    private final static QName _TermsTypeStudioRoyaltyInfo_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "StudioRoyaltyInfo");
    private final static QName _TermsTypeSuggestedPrice_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "SuggestedPrice");
    private final static QName _TermsTypeTermsType_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "TermsType");
    private final static QName _TermsTypeIsResumeEnabled_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "IsResumeEnabled");
    private final static QName _TermsTypeDistributorRoyaltyInfo_QNAME = new QName("http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", "DistributorRoyaltyInfo");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived class references interfaces and classes for package:
     * com.ericsson.cablelabs.cmi
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TrickType }
     * 
     */
    public TrickType createTrickType() {
        // Every create method without a parameter returns a fresh object from its no-argument
        // constructor, and nothing is cached. The factory holds only static final QName constants,
        // which are immutable, so one ObjectFactory instance can be reused by many callers.
        return new TrickType();
    }

    /**
     * Create an instance of {@link MetadataType.Production }
     * 
     */
    public MetadataType.Production createMetadataTypeProduction() {
        // The MetadataType classes built here are static nested classes, since they are created
        // with no enclosing MetadataType instance. The returned object is not attached to any
        // MetadataType.
        return new MetadataType.Production();
    }

    /**
     * Create an instance of {@link SignalPointType }
     * 
     */
    public SignalPointType createSignalPointType() {
        return new SignalPointType();
    }

    /**
     * Create an instance of
     * {@link SignaledPointInfoType.SignalValidityTimeRange }
     * 
     */
    public SignaledPointInfoType.SignalValidityTimeRange createSignaledPointInfoTypeSignalValidityTimeRange() {
        // SignaledPointInfoType.SignalValidityTimeRange is a nested class separate from the
        // top-level SignalValidityTimeRangeType built by createSignalValidityTimeRangeType. The
        // two are different Java types and are not interchangeable.
        return new SignaledPointInfoType.SignalValidityTimeRange();
    }

    /**
     * Create an instance of {@link ContentRefListType }
     * 
     */
    public ContentRefListType createContentRefListType() {
        return new ContentRefListType();
    }

    /**
     * Create an instance of {@link StillImageAssetType }
     * 
     */
    public StillImageAssetType createStillImageAssetType() {
        return new StillImageAssetType();
    }

    /**
     * Create an instance of {@link BucketListType }
     * 
     */
    public BucketListType createBucketListType() {
        return new BucketListType();
    }

    /**
     * Create an instance of
     * {@link PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints
     * }
     * 
     */
    public PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints createPlacementOpportunityGroupTypePlacementOpportunityTemporalContraints() {
        return new PlacementOpportunityGroupType.PlacementOpportunityTemporalContraints();
    }

    /**
     * Create an instance of {@link CopyControlInfoType }
     * 
     */
    public CopyControlInfoType createCopyControlInfoType() {
        return new CopyControlInfoType();
    }

    /**
     * Create an instance of {@link MetadataType.Advertiser }
     * 
     */
    public MetadataType.Advertiser createMetadataTypeAdvertiser() {
        return new MetadataType.Advertiser();
    }

    /**
     * Create an instance of {@link MetadataType.Talent }
     * 
     */
    public MetadataType.Talent createMetadataTypeTalent() {
        return new MetadataType.Talent();
    }

    /**
     * Create an instance of
     * {@link ListPrefixesReponseType.PrefixList.Prefix }
     * 
     */
    public ListPrefixesReponseType.PrefixList.Prefix createListPrefixesReponseTypePrefixListPrefix() {
        // Prefix is nested two levels deep, inside PrefixList inside ListPrefixesReponseType, and
        // each level has its own factory method. This method returns only the innermost object.
        return new ListPrefixesReponseType.PrefixList.Prefix();
    }

    /**
     * Create an instance of {@link ExtType }
     * 
     */
    public ExtType createExtType() {
        return new ExtType();
    }

    /**
     * Create an instance of {@link PlacementOpportunityGroupType }
     * 
     */
    public PlacementOpportunityGroupType createPlacementOpportunityGroupType() {
        return new PlacementOpportunityGroupType();
    }

    /**
     * Create an instance of
     * {@link PlacementOpportunityGroupType.PlacementOpportunityPoint }
     * 
     */
    public PlacementOpportunityGroupType.PlacementOpportunityPoint createPlacementOpportunityGroupTypePlacementOpportunityPoint() {
        // PlacementOpportunityGroupType.PlacementOpportunityPoint is nested and separate from the
        // top-level PlacementOpportunityPointType built by createPlacementOpportunityPointType.
        return new PlacementOpportunityGroupType.PlacementOpportunityPoint();
    }

    /**
     * Create an instance of {@link ADIContainerType }
     * 
     */
    public ADIContainerType createADIContainerType() {
        return new ADIContainerType();
    }

    /**
     * Create an instance of {@link SignalGroupType.SignalPoint }
     * 
     */
    public SignalGroupType.SignalPoint createSignalGroupTypeSignalPoint() {
        // SignalGroupType.SignalPoint is nested and separate from the top-level SignalPointType
        // built by createSignalPointType.
        return new SignalGroupType.SignalPoint();
    }

    /**
     * Create an instance of {@link EffectiveAssetRefType }
     * 
     */
    public EffectiveAssetRefType createEffectiveAssetRefType() {
        return new EffectiveAssetRefType();
    }

    /**
     * Create an instance of {@link DescriptionType }
     * 
     */
    public DescriptionType createDescriptionType() {
        return new DescriptionType();
    }

    /**
     * Create an instance of {@link UniqueDescriptorType }
     * 
     */
    public UniqueDescriptorType createUniqueDescriptorType() {
        return new UniqueDescriptorType();
    }

    /**
     * Create an instance of {@link AssetRefType }
     * 
     */
    public AssetRefType createAssetRefType() {
        return new AssetRefType();
    }

    /**
     * Create an instance of {@link ContactName }
     * 
     */
    public ContactName createContactName() {
        return new ContactName();
    }

    /**
     * Create an instance of {@link AlternateIdType }
     * 
     */
    public AlternateIdType createAlternateIdType() {
        return new AlternateIdType();
    }

    /**
     * Create an instance of {@link AdIdType }
     * 
     */
    public AdIdType createAdIdType() {
        return new AdIdType();
    }

    /**
     * Create an instance of {@link PresentationType }
     * 
     */
    public PresentationType createPresentationType() {
        return new PresentationType();
    }

    /**
     * Create an instance of {@link MetadataType.Media }
     * 
     */
    public MetadataType.Media createMetadataTypeMedia() {
        return new MetadataType.Media();
    }

    /**
     * Create an instance of {@link DeprecatedStringType }
     * 
     */
    public DeprecatedStringType createDeprecatedStringType() {
        return new DeprecatedStringType();
    }

    /**
     * Create an instance of {@link ContentGroupType }
     * 
     */
    public ContentGroupType createContentGroupType() {
        // createContentGroupType returns the bare value. To write it as the ContentGroup element
        // it has to be wrapped by createContentGroup, which supplies the element name.
        return new ContentGroupType();
    }

    /**
     * Create an instance of {@link DateTimeRangeType }
     * 
     */
    public DateTimeRangeType createDateTimeRangeType() {
        return new DateTimeRangeType();
    }

    /**
     * Create an instance of {@link PlacementOpportunityBaseType }
     * 
     */
    public PlacementOpportunityBaseType createPlacementOpportunityBaseType() {
        return new PlacementOpportunityBaseType();
    }

    /**
     * Create an instance of {@link DeprecatedBooleanType }
     * 
     */
    public DeprecatedBooleanType createDeprecatedBooleanType() {
        return new DeprecatedBooleanType();
    }

    /**
     * Create an instance of {@link AdidResponseType.Status }
     * 
     */
    public AdidResponseType.Status createAdidResponseTypeStatus() {
        // This Status is nested in AdidResponseType; the one nested in StatusType comes from
        // createStatusTypeStatus.
        return new AdidResponseType.Status();
    }

    /**
     * Create an instance of {@link AudioVideoAssetType }
     * 
     */
    public AudioVideoAssetType createAudioVideoAssetType() {
        return new AudioVideoAssetType();
    }

    /**
     * Create an instance of {@link ContentAssetType }
     * 
     */
    public ContentAssetType createContentAssetType() {
        return new ContentAssetType();
    }

    /**
     * Create an instance of {@link AcquisitionPointInfoType }
     * 
     */
    public AcquisitionPointInfoType createAcquisitionPointInfoType() {
        return new AcquisitionPointInfoType();
    }

    /**
     * Create an instance of {@link UTCPointDescriptorType }
     * 
     */
    public UTCPointDescriptorType createUTCPointDescriptorType() {
        return new UTCPointDescriptorType();
    }

    /**
     * Create an instance of {@link StatusType }
     * 
     */
    public StatusType createStatusType() {
        return new StatusType();
    }

    /**
     * Create an instance of {@link PosterType }
     * 
     */
    public PosterType createPosterType() {
        return new PosterType();
    }

    /**
     * Create an instance of {@link ChapterType }
     * 
     */
    public ChapterType createChapterType() {
        return new ChapterType();
    }

    /**
     * Create an instance of {@link SubscriberViewLimitType }
     * 
     */
    public SubscriberViewLimitType createSubscriberViewLimitType() {
        return new SubscriberViewLimitType();
    }

    /**
     * Create an instance of {@link StreamTimeType }
     * 
     */
    public StreamTimeType createStreamTimeType() {
        return new StreamTimeType();
    }

    /**
     * Create an instance of {@link MetadataType.BrandProduct }
     * 
     */
    public MetadataType.BrandProduct createMetadataTypeBrandProduct() {
        return new MetadataType.BrandProduct();
    }

    /**
     * Create an instance of {@link BucketType }
     * 
     */
    public BucketType createBucketType() {
        return new BucketType();
    }

    /**
     * Create an instance of {@link PlacementOpportunityPointType }
     * 
     */
    public PlacementOpportunityPointType createPlacementOpportunityPointType() {
        return new PlacementOpportunityPointType();
    }

    /**
     * Create an instance of {@link MetadataType.Research }
     * 
     */
    public MetadataType.Research createMetadataTypeResearch() {
        return new MetadataType.Research();
    }

    /**
     * Create an instance of {@link PlacementOpportunityRegionType }
     * 
     */
    public PlacementOpportunityRegionType createPlacementOpportunityRegionType() {
        return new PlacementOpportunityRegionType();
    }

    /**
     * Create an instance of {@link EncryptionInfoType }
     * 
     */
    public EncryptionInfoType createEncryptionInfoType() {
        return new EncryptionInfoType();
    }

    /**
     * Create an instance of {@link RatingType }
     * 
     */
    public RatingType createRatingType() {
        return new RatingType();
    }

    /**
     * Create an instance of {@link NPTPointDescriptorType }
     * 
     */
    public NPTPointDescriptorType createNPTPointDescriptorType() {
        return new NPTPointDescriptorType();
    }

    /**
     * Create an instance of {@link SignalRegionType.StartPoint }
     * 
     */
    public SignalRegionType.StartPoint createSignalRegionTypeStartPoint() {
        return new SignalRegionType.StartPoint();
    }

    /**
     * Create an instance of {@link PriceType }
     * 
     */
    public PriceType createPriceType() {
        return new PriceType();
    }

    /**
     * Create an instance of {@link ListPrefixesReponseType }
     * 
     */
    public ListPrefixesReponseType createListPrefixesReponseType() {
        return new ListPrefixesReponseType();
    }

    /**
     * Create an instance of {@link BarkerType }
     * 
     */
    public BarkerType createBarkerType() {
        return new BarkerType();
    }

    /**
     * Create an instance of {@link LocalizableStringType }
     * 
     */
    public LocalizableStringType createLocalizableStringType() {
        return new LocalizableStringType();
    }

    /**
     * Create an instance of {@link ErrorType }
     * 
     */
    public ErrorType createErrorType() {
        return new ErrorType();
    }

    /**
     * Create an instance of {@link PreviewType }
     * 
     */
    public PreviewType createPreviewType() {
        return new PreviewType();
    }

    /**
     * Create an instance of {@link SpliceInsertType }
     * 
     */
    public SpliceInsertType createSpliceInsertType() {
        return new SpliceInsertType();
    }

    /**
     * Create an instance of {@link ContactType }
     * 
     */
    public ContactType createContactType() {
        return new ContactType();
    }

    /**
     * Create an instance of {@link RequestHeaderType }
     * 
     */
    public RequestHeaderType createRequestHeaderType() {
        return new RequestHeaderType();
    }

    /**
     * Create an instance of {@link MetadataType }
     * 
     */
    public MetadataType createMetadataType() {
        return new MetadataType();
    }

    /**
     * Create an instance of {@link SignalValidityTimeRangeType }
     * 
     */
    public SignalValidityTimeRangeType createSignalValidityTimeRangeType() {
        return new SignalValidityTimeRangeType();
    }

    /**
     * Create an instance of {@link CategoryType }
     * 
     */
    public CategoryType createCategoryType() {
        return new CategoryType();
    }

    /**
     * Create an instance of {@link LinearVideoAdType }
     * 
     */
    public LinearVideoAdType createLinearVideoAdType() {
        return new LinearVideoAdType();
    }

    /**
     * Create an instance of {@link ListPrefixesReponseType.PrefixList }
     * 
     */
    public ListPrefixesReponseType.PrefixList createListPrefixesReponseTypePrefixList() {
        return new ListPrefixesReponseType.PrefixList();
    }

    /**
     * Create an instance of {@link TitleType }
     * 
     */
    public TitleType createTitleType() {
        return new TitleType();
    }

    /**
     * Create an instance of {@link BoxCoverType }
     * 
     */
    public BoxCoverType createBoxCoverType() {
        return new BoxCoverType();
    }

    /**
     * Create an instance of {@link DTMFDescriptorType }
     * 
     */
    public DTMFDescriptorType createDTMFDescriptorType() {
        return new DTMFDescriptorType();
    }

    /**
     * Create an instance of {@link RoyaltyInfoType }
     * 
     */
    public RoyaltyInfoType createRoyaltyInfoType() {
        return new RoyaltyInfoType();
    }

    /**
     * Create an instance of {@link ProviderType }
     * 
     */
    public ProviderType createProviderType() {
        return new ProviderType();
    }

    /**
     * Create an instance of {@link TermsType }
     * 
     */
    public TermsType createTermsType() {
        // This is the bare TermsType. Its scoped children further down are built as JAXBElements
        // with TermsType.class as their scope, and the global Terms element wraps it through
        // createTerms.
        return new TermsType();
    }

    /**
     * Create an instance of {@link SlateType }
     * 
     */
    public SlateType createSlateType() {
        return new SlateType();
    }

    /**
     * Create an instance of {@link ThumbnailType }
     * 
     */
    public ThumbnailType createThumbnailType() {
        return new ThumbnailType();
    }

    /**
     * Create an instance of {@link TitleBaseType }
     * 
     */
    public TitleBaseType createTitleBaseType() {
        return new TitleBaseType();
    }

    /**
     * Create an instance of {@link SignaledPointInfoType }
     * 
     */
    public SignaledPointInfoType createSignaledPointInfoType() {
        return new SignaledPointInfoType();
    }

    /**
     * Create an instance of {@link TrickModeRestrictionType }
     * 
     */
    public TrickModeRestrictionType createTrickModeRestrictionType() {
        return new TrickModeRestrictionType();
    }

    /**
     * Create an instance of {@link ProcessRuleSelectorType }
     * 
     */
    public ProcessRuleSelectorType createProcessRuleSelectorType() {
        return new ProcessRuleSelectorType();
    }

    /**
     * Create an instance of {@link StatusType.Status }
     * 
     */
    public StatusType.Status createStatusTypeStatus() {
        // StatusType.Status and AdidResponseType.Status are separate nested classes with the same
        // simple name. Only the outer class tells them apart in source.
        return new StatusType.Status();
    }

    /**
     * Create an instance of {@link AssetNameType }
     * 
     */
    public AssetNameType createAssetNameType() {
        return new AssetNameType();
    }

    /**
     * Create an instance of {@link MovieType }
     * 
     */
    public MovieType createMovieType() {
        return new MovieType();
    }

    /**
     * Create an instance of {@link AdidResponseType }
     * 
     */
    public AdidResponseType createAdidResponseType() {
        return new AdidResponseType();
    }

    /**
     * Create an instance of {@link ContactAddressType }
     * 
     */
    public ContactAddressType createContactAddressType() {
        return new ContactAddressType();
    }

    /**
     * Create an instance of {@link MetadataType.Advertisement }
     * 
     */
    public MetadataType.Advertisement createMetadataTypeAdvertisement() {
        // MetadataType.Advertisement is a nested class distinct from AdvertisementType, which the
        // global Advertisement element wraps. Setting one where the other is expected does not
        // compile.
        return new MetadataType.Advertisement();
    }

    /**
     * Create an instance of {@link CategoryPathType }
     * 
     */
    public CategoryPathType createCategoryPathType() {
        return new CategoryPathType();
    }

    /**
     * Create an instance of {@link ArgRefType }
     * 
     */
    public ArgRefType createArgRefType() {
        return new ArgRefType();
    }

    /**
     * Create an instance of {@link MetadataType.Legal }
     * 
     */
    public MetadataType.Legal createMetadataTypeLegal() {
        return new MetadataType.Legal();
    }

    /**
     * Create an instance of {@link AdvertisementType }
     * 
     */
    public AdvertisementType createAdvertisementType() {
        return new AdvertisementType();
    }

    /**
     * Create an instance of {@link ErrorListType }
     * 
     */
    public ErrorListType createErrorListType() {
        return new ErrorListType();
    }

    /**
     * Create an instance of {@link MetadataType.Traffic }
     * 
     */
    public MetadataType.Traffic createMetadataTypeTraffic() {
        return new MetadataType.Traffic();
    }

    /**
     * Create an instance of {@link SignalRegionType }
     * 
     */
    public SignalRegionType createSignalRegionType() {
        return new SignalRegionType();
    }

    /**
     * Create an instance of {@link OfferType }
     * 
     */
    public OfferType createOfferType() {
        return new OfferType();
    }

    /**
     * Create an instance of {@link SignalGroupAssetType }
     * 
     */
    public SignalGroupAssetType createSignalGroupAssetType() {
        return new SignalGroupAssetType();
    }

    /**
     * Create an instance of {@link MetadataType.Agency }
     * 
     */
    public MetadataType.Agency createMetadataTypeAgency() {
        return new MetadataType.Agency();
    }

    /**
     * Create an instance of {@link TrickModeExclusionType }
     * 
     */
    public TrickModeExclusionType createTrickModeExclusionType() {
        return new TrickModeExclusionType();
    }

    /**
     * Create an instance of {@link StreamTimesType }
     * 
     */
    public StreamTimesType createStreamTimesType() {
        return new StreamTimesType();
    }

    /**
     * Create an instance of {@link AdidResponseType.Error }
     * 
     */
    public AdidResponseType.Error createAdidResponseTypeError() {
        // AdidResponseType.Error is a nested class distinct from ErrorType and from the global
        // Error element. Refer to it through its outer class so it is not confused with ErrorType.
        return new AdidResponseType.Error();
    }

    /**
     * Create an instance of {@link AvailDescriptorType }
     * 
     */
    public AvailDescriptorType createAvailDescriptorType() {
        return new AvailDescriptorType();
    }

    /**
     * Create an instance of {@link SegmentationDescriptorType }
     * 
     */
    public SegmentationDescriptorType createSegmentationDescriptorType() {
        return new SegmentationDescriptorType();
    }

    /**
     * Create an instance of {@link PersonType }
     * 
     */
    public PersonType createPersonType() {
        return new PersonType();
    }

    /**
     * Create an instance of {@link LocalizableTitleType }
     * 
     */
    public LocalizableTitleType createLocalizableTitleType() {
        return new LocalizableTitleType();
    }

    /**
     * Create an instance of {@link SCTE35PointDescriptorType }
     * 
     */
    public SCTE35PointDescriptorType createSCTE35PointDescriptorType() {
        return new SCTE35PointDescriptorType();
    }

    /**
     * Create an instance of {@link ProductType }
     * 
     */
    public ProductType createProductType() {
        return new ProductType();
    }

    /**
     * Create an instance of {@link SignalGroupType }
     * 
     */
    public SignalGroupType createSignalGroupType() {
        return new SignalGroupType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ContentGroupType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "ContentGroup")
    public JAXBElement<ContentGroupType> createContentGroup(ContentGroupType value) {
        // A null scope makes JAXBElement record the global scope, matching the annotation, which
        // has no scope. Only global declarations like this one can stand as a document root.
        return new JAXBElement<ContentGroupType>(_ContentGroup_QNAME, ContentGroupType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TrickType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "Trick")
    public JAXBElement<TrickType> createTrick(TrickType value) {
        return new JAXBElement<TrickType>(_Trick_QNAME, TrickType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TitleType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/title/1", name = "Title")
    public JAXBElement<TitleType> createTitle(TitleType value) {
        return new JAXBElement<TitleType>(_Title_QNAME, TitleType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OfferType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "Offer")
    public JAXBElement<OfferType> createOffer(OfferType value) {
        return new JAXBElement<OfferType>(_Offer_QNAME, OfferType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link BucketListType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", name = "BucketList")
    public JAXBElement<BucketListType> createBucketList(BucketListType value) {
        // BucketList and Bucket are both global in the core namespace, so either can be a document
        // root on its own.
        return new JAXBElement<BucketListType>(_BucketList_QNAME, BucketListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PosterType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "Poster")
    public JAXBElement<PosterType> createPoster(PosterType value) {
        return new JAXBElement<PosterType>(_Poster_QNAME, PosterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ThumbnailType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "Thumbnail")
    public JAXBElement<ThumbnailType> createThumbnail(ThumbnailType value) {
        return new JAXBElement<ThumbnailType>(_Thumbnail_QNAME, ThumbnailType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ErrorListType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", name = "ErrorList")
    public JAXBElement<ErrorListType> createErrorList(ErrorListType value) {
        // ErrorList and Error share the core namespace; each one's local name alone decides which
        // root it is.
        return new JAXBElement<ErrorListType>(_ErrorList_QNAME, ErrorListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BarkerType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "Barker")
    public JAXBElement<BarkerType> createBarker(BarkerType value) {
        return new JAXBElement<BarkerType>(_Barker_QNAME, BarkerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SignalGroupType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", name = "SignalGroup")
    public JAXBElement<SignalGroupType> createSignalGroup(SignalGroupType value) {
        return new JAXBElement<SignalGroupType>(_SignalGroup_QNAME, SignalGroupType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AcquisitionPointInfoType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", name = "AcquiredSignal")
    public JAXBElement<AcquisitionPointInfoType> createAcquiredSignal(AcquisitionPointInfoType value) {
        // AcquiredSignal is bound to AcquisitionPointInfoType, another place where element and
        // type names differ. Changing either the QName or the class here changes what that root
        // maps to.
        return new JAXBElement<AcquisitionPointInfoType>(_AcquiredSignal_QNAME, AcquisitionPointInfoType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PreviewType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "Preview")
    public JAXBElement<PreviewType> createPreview(PreviewType value) {
        // Preview, Poster, Thumbnail, Barker, BoxCover, Movie and Trick are all global elements in
        // the content namespace. The value class passed in must be the matching one, since the
        // declared type is fixed as the second argument.
        return new JAXBElement<PreviewType>(_Preview_QNAME, PreviewType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TermsType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "Terms")
    public JAXBElement<TermsType> createTerms(TermsType value) {
        return new JAXBElement<TermsType>(_Terms_QNAME, TermsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ADIContainerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", name = "ADI3")
    public JAXBElement<ADIContainerType> createADI3(ADIContainerType value) {
        // This declaration binds a document whose root is ADI3 in the core namespace to
        // ADIContainerType. The element name and the type name differ, so trace it by ADI3, not by
        // the class name.
        return new JAXBElement<ADIContainerType>(_ADI3_QNAME, ADIContainerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link BoxCoverType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "BoxCover")
    public JAXBElement<BoxCoverType> createBoxCover(BoxCoverType value) {
        return new JAXBElement<BoxCoverType>(_BoxCover_QNAME, BoxCoverType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AdvertisementType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/ad/1", name = "Advertisement")
    public JAXBElement<AdvertisementType> createAdvertisement(AdvertisementType value) {
        // The global Advertisement element is in the ad namespace and wraps AdvertisementType. It
        // has no tie to the nested MetadataType.Advertisement class.
        return new JAXBElement<AdvertisementType>(_Advertisement_QNAME, AdvertisementType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SignalGroupAssetType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", name = "SignalGroupAsset")
    public JAXBElement<SignalGroupAssetType> createSignalGroupAsset(SignalGroupAssetType value) {
        return new JAXBElement<SignalGroupAssetType>(_SignalGroupAsset_QNAME, SignalGroupAssetType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ErrorType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", name = "Error")
    public JAXBElement<ErrorType> createError(ErrorType value) {
        // createError wraps an ErrorType with the global Error element name. createErrorType
        // returns the bare object, which has no element name until wrapped here or placed in a
        // parent.
        return new JAXBElement<ErrorType>(_Error_QNAME, ErrorType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ContentRefListType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "ContentRefList")
    public JAXBElement<ContentRefListType> createContentRefList(ContentRefListType value) {
        // ContentRefList is global in the content namespace. It is unrelated to the scoped
        // ContentRef child of ContentGroupType, which lives in the offer namespace.
        return new JAXBElement<ContentRefListType>(_ContentRefList_QNAME, ContentRefListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CategoryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "Category")
    public JAXBElement<CategoryType> createCategory(CategoryType value) {
        return new JAXBElement<CategoryType>(_Category_QNAME, CategoryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BucketType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", name = "Bucket")
    public JAXBElement<BucketType> createBucket(BucketType value) {
        return new JAXBElement<BucketType>(_Bucket_QNAME, BucketType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MovieType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", name = "Movie")
    public JAXBElement<MovieType> createMovie(MovieType value) {
        return new JAXBElement<MovieType>(_Movie_QNAME, MovieType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link PlacementOpportunityGroupType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", name = "PlacementOpportunityGroup")
    public JAXBElement<PlacementOpportunityGroupType> createPlacementOpportunityGroup(PlacementOpportunityGroupType value) {
        // PlacementOpportunityGroup is the only element in the placementopportunity namespace. Its
        // namespace must match the annotation exactly, including the trailing version segment.
        return new JAXBElement<PlacementOpportunityGroupType>(_PlacementOpportunityGroup_QNAME, PlacementOpportunityGroupType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AssetRefType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "BoxCoverRef", scope = ContentGroupType.class)
    public JAXBElement<AssetRefType> createContentGroupTypeBoxCoverRef(AssetRefType value) {
        // Passing ContentGroupType.class as the scope ties this element to children of a
        // ContentGroupType value. JAXB uses this declaration only inside that type, and the same
        // local name at top level or in another scope resolves elsewhere. The class passed here
        // must match the scope in the annotation above, or reading and writing disagree.
        return new JAXBElement<AssetRefType>(_ContentGroupTypeBoxCoverRef_QNAME, AssetRefType.class, ContentGroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AssetRefType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "BarkerRef", scope = ContentGroupType.class)
    public JAXBElement<AssetRefType> createContentGroupTypeBarkerRef(AssetRefType value) {
        return new JAXBElement<AssetRefType>(_ContentGroupTypeBarkerRef_QNAME, AssetRefType.class, ContentGroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AssetRefType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "PosterRef", scope = ContentGroupType.class)
    public JAXBElement<AssetRefType> createContentGroupTypePosterRef(AssetRefType value) {
        // Every ref child except ContentRef wraps an AssetRefType, so the chosen method alone
        // decides the element. For example, the same AssetRefType passed to
        // createContentGroupTypePosterRef writes PosterRef, and passed to
        // createContentGroupTypeMovieRef writes MovieRef.
        return new JAXBElement<AssetRefType>(_ContentGroupTypePosterRef_QNAME, AssetRefType.class, ContentGroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AssetRefType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "MovieRef", scope = ContentGroupType.class)
    public JAXBElement<AssetRefType> createContentGroupTypeMovieRef(AssetRefType value) {
        return new JAXBElement<AssetRefType>(_ContentGroupTypeMovieRef_QNAME, AssetRefType.class, ContentGroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AssetRefType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "PreviewRef", scope = ContentGroupType.class)
    public JAXBElement<AssetRefType> createContentGroupTypePreviewRef(AssetRefType value) {
        return new JAXBElement<AssetRefType>(_ContentGroupTypePreviewRef_QNAME, AssetRefType.class, ContentGroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AssetRefBaseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "ContentRef", scope = ContentGroupType.class)
    public JAXBElement<AssetRefBaseType> createContentGroupTypeContentRef(AssetRefBaseType value) {
        // ContentRef is the only ref child of ContentGroupType declared with AssetRefBaseType
        // instead of AssetRefType, so any subclass of AssetRefBaseType can be wrapped. When the
        // runtime class differs from the declared one, JAXB writes an xsi:type attribute so a
        // reader can restore the subclass.
        return new JAXBElement<AssetRefBaseType>(_ContentGroupTypeContentRef_QNAME, AssetRefBaseType.class, ContentGroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link AssetRefType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1", name = "ThumbnailRef", scope = ContentGroupType.class)
    public JAXBElement<AssetRefType> createContentGroupTypeThumbnailRef(AssetRefType value) {
        return new JAXBElement<AssetRefType>(_ContentGroupTypeThumbnailRef_QNAME, AssetRefType.class, ContentGroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "ContractName", scope = TermsType.class)
    public JAXBElement<String> createTermsTypeContractName(String value) {
        // The String is written as the element's text content, and a null value makes a nil
        // element, as with the other wrappers here. An empty string is not nil and writes an empty
        // element.
        return new JAXBElement<String>(_TermsTypeContractName_QNAME, String.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Duration }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "UsagePeriod", scope = TermsType.class)
    public JAXBElement<Duration> createTermsTypeUsagePeriod(Duration value) {
        // Duration is javax.xml.datatype.Duration, bound to xs:duration and written in its lexical
        // form. For example, DatatypeFactory.newInstance().newDuration("P2DT12H") is 2 days 12
        // hours and is written as P2DT12H. A Duration with months or years has no fixed length in
        // milliseconds, so converting one needs a start instant, as in getTimeInMillis(Date).
        return new JAXBElement<Duration>(_TermsTypeUsagePeriod_QNAME, Duration.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Duration }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "BillingGracePeriod", scope = TermsType.class)
    public JAXBElement<Duration> createTermsTypeBillingGracePeriod(Duration value) {
        // This uses the same Duration binding as UsagePeriod; the value class is identical and
        // only the QName differs.
        return new JAXBElement<Duration>(_TermsTypeBillingGracePeriod_QNAME, Duration.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SubscriberViewLimitType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "SubscriberViewLimit", scope = TermsType.class)
    public JAXBElement<SubscriberViewLimitType> createTermsTypeSubscriberViewLimit(SubscriberViewLimitType value) {
        return new JAXBElement<SubscriberViewLimitType>(_TermsTypeSubscriberViewLimit_QNAME, SubscriberViewLimitType.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LocalizableStringType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "Description", scope = TermsType.class)
    public JAXBElement<LocalizableStringType> createTermsTypeDescription(LocalizableStringType value) {
        // Description takes a LocalizableStringType rather than a String, unlike ContractName and
        // TermsType, so plain text has to be wrapped in that type first.
        return new JAXBElement<LocalizableStringType>(_TermsTypeDescription_QNAME, LocalizableStringType.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link TrickModeRestrictionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "TrickModeRestriction", scope = TermsType.class)
    public JAXBElement<TrickModeRestrictionType> createTermsTypeTrickModeRestriction(TrickModeRestrictionType value) {
        return new JAXBElement<TrickModeRestrictionType>(_TermsTypeTrickModeRestriction_QNAME, TrickModeRestrictionType.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Duration }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "HomeVideoWindow", scope = TermsType.class)
    public JAXBElement<Duration> createTermsTypeHomeVideoWindow(Duration value) {
        // This is the third Duration child of TermsType. For example, "P1Y" is accepted here, but
        // its length in days depends on the start date it is applied to.
        return new JAXBElement<Duration>(_TermsTypeHomeVideoWindow_QNAME, Duration.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RoyaltyInfoType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "StudioRoyaltyInfo", scope = TermsType.class)
    public JAXBElement<RoyaltyInfoType> createTermsTypeStudioRoyaltyInfo(RoyaltyInfoType value) {
        // StudioRoyaltyInfo and DistributorRoyaltyInfo wrap the same RoyaltyInfoType, and only the
        // QName tells them apart. To know which one a value came from, keep the JAXBElement and
        // read getName(), since the bare value is the same class either way.
        return new JAXBElement<RoyaltyInfoType>(_TermsTypeStudioRoyaltyInfo_QNAME, RoyaltyInfoType.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PriceType }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "SuggestedPrice", scope = TermsType.class)
    public JAXBElement<PriceType> createTermsTypeSuggestedPrice(PriceType value) {
        return new JAXBElement<PriceType>(_TermsTypeSuggestedPrice_QNAME, PriceType.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "TermsType", scope = TermsType.class)
    public JAXBElement<String> createTermsTypeTermsType(String value) {
        // The local name TermsType here names a child element inside a TermsType value that holds
        // a plain string. It is not the class TermsType, which createTermsType builds without any
        // element name.
        return new JAXBElement<String>(_TermsTypeTermsType_QNAME, String.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "IsResumeEnabled", scope = TermsType.class)
    public JAXBElement<Boolean> createTermsTypeIsResumeEnabled(Boolean value) {
        // Boolean is boxed, so null can be passed. A null value gives a JAXBElement whose isNil()
        // is true, and it is written as an element with xsi:nil rather than left out.
        return new JAXBElement<Boolean>(_TermsTypeIsResumeEnabled_QNAME, Boolean.class, TermsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RoyaltyInfoType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", name = "DistributorRoyaltyInfo", scope = TermsType.class)
    public JAXBElement<RoyaltyInfoType> createTermsTypeDistributorRoyaltyInfo(RoyaltyInfoType value) {
        // This is the same value class as StudioRoyaltyInfo, with a different QName. Swapping the
        // two constants would silently exchange the elements in output.
        return new JAXBElement<RoyaltyInfoType>(_TermsTypeDistributorRoyaltyInfo_QNAME, RoyaltyInfoType.class, TermsType.class, value);
    }

}
