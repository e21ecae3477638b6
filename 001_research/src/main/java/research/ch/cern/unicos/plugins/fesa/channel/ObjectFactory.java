package research.ch.cern.unicos.plugins.fesa.channel;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry when a context is built for this package; each create method supplies a
 * fresh, empty instance for the unmarshaller, so removing one stops that element type from being
 * bound.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: research.ch.cern.unicos.plugins.fesa.channel
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link InstantiationUnit }
     * 
     */
    public InstantiationUnit createInstantiationUnit() {
        // Returns a new object on every call, with no shared state, so callers may change it
        // freely.
        return new InstantiationUnit();
    }

    /**
     * Create an instance of {@link ChNoType }
     * 
     */
    public ChNoType createChNoType() {
        return new ChNoType();
    }

    /**
     * Create an instance of {@link VMaxType }
     * 
     */
    public VMaxType createVMaxType() {
        return new VMaxType();
    }

    /**
     * Create an instance of {@link CurrentunitsType }
     * 
     */
    public CurrentunitsType createCurrentunitsType() {
        return new CurrentunitsType();
    }

    /**
     * Create an instance of {@link TransactionEventsType }
     * 
     */
    public TransactionEventsType createTransactionEventsType() {
        // TransactionEventsType holds nested CommitEvent and RollbackEvent classes, each with its
        // own factory method here; keep all three in step when the schema changes.
        return new TransactionEventsType();
    }

    /**
     * Create an instance of {@link TransactionEventsType.CommitEvent }
     * 
     */
    public TransactionEventsType.CommitEvent createTransactionEventsTypeCommitEvent() {
        // A nested class of TransactionEventsType, so it is reached by its qualified name rather
        // than imported on its own.
        return new TransactionEventsType.CommitEvent();
    }

    /**
     * Create an instance of {@link ParentCrateType }
     * 
     */
    public ParentCrateType createParentCrateType() {
        return new ParentCrateType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection.LTIM }
     * 
     */
    public FesaMtgSelection.LTIM createFesaMtgSelectionLTIM() {
        // LTIM, LTIMHARD and CTIM are nested in FesaMtgSelection; each needs its own factory
        // entry, or JAXB cannot build that child while reading.
        return new FesaMtgSelection.LTIM();
    }

    /**
     * Create an instance of {@link SlotNoType }
     * 
     */
    public SlotNoType createSlotNoType() {
        return new SlotNoType();
    }

    /**
     * Create an instance of {@link IResType }
     * 
     */
    public IResType createIResType() {
        return new IResType();
    }

    /**
     * Create an instance of {@link VResType }
     * 
     */
    public VResType createVResType() {
        return new VResType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection.LTIMHARD }
     * 
     */
    public FesaMtgSelection.LTIMHARD createFesaMtgSelectionLTIMHARD() {
        return new FesaMtgSelection.LTIMHARD();
    }

    /**
     * Create an instance of {@link ParentICardType }
     * 
     */
    public ParentICardType createParentICardType() {
        return new ParentICardType();
    }

    /**
     * Create an instance of {@link RampMaxType }
     * 
     */
    public RampMaxType createRampMaxType() {
        return new RampMaxType();
    }

    /**
     * Create an instance of {@link VMaxDecType }
     * 
     */
    public VMaxDecType createVMaxDecType() {
        return new VMaxDecType();
    }

    /**
     * Create an instance of {@link IDecType }
     * 
     */
    public IDecType createIDecType() {
        return new IDecType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection.CTIM }
     * 
     */
    public FesaMtgSelection.CTIM createFesaMtgSelectionCTIM() {
        return new FesaMtgSelection.CTIM();
    }

    /**
     * Create an instance of {@link RampMinType }
     * 
     */
    public RampMinType createRampMinType() {
        return new RampMinType();
    }

    /**
     * Create an instance of {@link TsEventType }
     * 
     */
    public TsEventType createTsEventType() {
        return new TsEventType();
    }

    /**
     * Create an instance of {@link FesaMtgSelection }
     * 
     */
    public FesaMtgSelection createFesaMtgSelection() {
        // The outer selection type is created empty; its nested timing choices are made through
        // the separate methods above and below.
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
     * Create an instance of {@link VDecType }
     * 
     */
    public VDecType createVDecType() {
        return new VDecType();
    }

    /**
     * Create an instance of {@link InstantiationUnit.GlobalInstance }
     * 
     */
    public InstantiationUnit.GlobalInstance createInstantiationUnitGlobalInstance() {
        // GlobalInstance is nested inside InstantiationUnit, and the unmarshaller creates it apart
        // from its parent.
        return new InstantiationUnit.GlobalInstance();
    }

    /**
     * Create an instance of {@link IMaxType }
     * 
     */
    public IMaxType createIMaxType() {
        return new IMaxType();
    }

    /**
     * Create an instance of {@link NONEDeviceInstanceType }
     * 
     */
    public NONEDeviceInstanceType createNONEDeviceInstanceType() {
        // These type names repeat in the crate and module packages, but each package has its own
        // classes, so an object from one package will not bind in another.
        return new NONEDeviceInstanceType();
    }

    /**
     * Create an instance of {@link TransactionEventsType.RollbackEvent }
     * 
     */
    public TransactionEventsType.RollbackEvent createTransactionEventsTypeRollbackEvent() {
        return new TransactionEventsType.RollbackEvent();
    }

    /**
     * Create an instance of {@link TimingSimulationType }
     * 
     */
    public TimingSimulationType createTimingSimulationType() {
        return new TimingSimulationType();
    }

    /**
     * Create an instance of {@link TimingMappingType }
     * 
     */
    public TimingMappingType createTimingMappingType() {
        return new TimingMappingType();
    }

    /**
     * Create an instance of {@link CratetypeType }
     * 
     */
    public CratetypeType createCratetypeType() {
        // The method order carries no meaning; JAXB looks up factory methods by return type, not
        // by position.
        return new CratetypeType();
    }

}
