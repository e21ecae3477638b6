package research.ch.cern.unicos.plugins.fesa.module;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the research.ch.cern.unicos.plugins.fesa.module package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: research.ch.cern.unicos.plugins.fesa.module
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HVMaxType }
     * 
     */
    public HVMaxType createHVMaxType() {
        // The module package has its own set of type classes; names shared with crate or channel
        // still refer to different classes.
        return new HVMaxType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection.CTIM }
     * 
     */
    public FesaMtgSelection.CTIM createFesaMtgSelectionCTIM() {
        return new FesaMtgSelection.CTIM();
    }

    /**
     * Create an instance of {@link NONEDeviceInstanceType }
     * 
     */
    public NONEDeviceInstanceType createNONEDeviceInstanceType() {
        return new NONEDeviceInstanceType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection }
     * 
     */
    public FesaMtgSelection createFesaMtgSelection() {
        // FesaMtgSelection is created empty; its nested timing types have their own methods in
        // this class.
        return new FesaMtgSelection();
    }

    /**
     * Create an instance of {@link TsEventBurstType }
     * 
     */
    public TsEventBurstType createTsEventBurstType() {
        return new TsEventBurstType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection.LTIM }
     * 
     */
    public FesaMtgSelection.LTIM createFesaMtgSelectionLTIM() {
        return new FesaMtgSelection.LTIM();
    }

    /**
     * Create an instance of {@link TimingSimulationType }
     * 
     */
    public TimingSimulationType createTimingSimulationType() {
        return new TimingSimulationType();
    }

    /**
     * Create an instance of {@link TransactionEventsType.RollbackEvent }
     * 
     */
    public TransactionEventsType.RollbackEvent createTransactionEventsTypeRollbackEvent() {
        return new TransactionEventsType.RollbackEvent();
    }

    /**
     * Create an instance of {@link TsEventType }
     * 
     */
    public TsEventType createTsEventType() {
        return new TsEventType();
    }

    /**
     * Create an instance of {@link TimingMappingType }
     * 
     */
    public TimingMappingType createTimingMappingType() {
        return new TimingMappingType();
    }

    /**
     * Create an instance of {@link InstantiationUnit.GlobalInstance }
     * 
     */
    public InstantiationUnit.GlobalInstance createInstantiationUnitGlobalInstance() {
        // GlobalInstance is nested in InstantiationUnit, which is built by its own method further
        // down.
        return new InstantiationUnit.GlobalInstance();
    }

    /**
     * Create an instance of {@link NoofChannelsType }
     * 
     */
    public NoofChannelsType createNoofChannelsType() {
        return new NoofChannelsType();
    }

    /**
     * Create an instance of {@link ParentICardType }
     * 
     */
    public ParentICardType createParentICardType() {
        // This is the module package's ParentICardType, spelled differently from the crate
        // package's ParentIcardType; the two are different classes.
        return new ParentICardType();
    }

    /**
     * Create an instance of {@link TransactionEventsType }
     * 
     */
    public TransactionEventsType createTransactionEventsType() {
        return new TransactionEventsType();
    }

    /**
     * Create an instance of {@link FmwReleaseType }
     * 
     */
    public FmwReleaseType createFmwReleaseType() {
        return new FmwReleaseType();
    }

    /**
     * Create an instance of {@link DescriptionType }
     * 
     */
    public DescriptionType createDescriptionType() {
        return new DescriptionType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection.LTIMHARD }
     * 
     */
    public FesaMtgSelection.LTIMHARD createFesaMtgSelectionLTIMHARD() {
        return new FesaMtgSelection.LTIMHARD();
    }

    /**
     * Create an instance of {@link InstantiationUnit }
     * 
     */
    public InstantiationUnit createInstantiationUnit() {
        return new InstantiationUnit();
    }

    /**
     * Create an instance of {@link TransactionEventsType.CommitEvent }
     * 
     */
    public TransactionEventsType.CommitEvent createTransactionEventsTypeCommitEvent() {
        return new TransactionEventsType.CommitEvent();
    }

    /**
     * Create an instance of {@link CratetypeType }
     * 
     */
    public CratetypeType createCratetypeType() {
        // Crate-related types such as CratetypeType and ParentCrateType also appear here, so
        // module records hold their own copies.
        return new CratetypeType();
    }

    /**
     * Create an instance of {@link ParentCrateType }
     * 
     */
    public ParentCrateType createParentCrateType() {
        return new ParentCrateType();
    }

    /**
     * Create an instance of {@link SlotNoType }
     * 
     */
    public SlotNoType createSlotNoType() {
        return new SlotNoType();
    }

    /**
     * Create an instance of {@link SerNumType }
     * 
     */
    public SerNumType createSerNumType() {
        return new SerNumType();
    }

    /**
     * Create an instance of {@link ModelType }
     * 
     */
    public ModelType createModelType() {
        // Every call returns a new, unset instance and keeps no shared state.
        return new ModelType();
    }

}
