/*
 * Turns an input byte array into an output array by running a fixed chain of twelve stage objects
 * over both arrays. BaseTokenProvider calls it with two 256-byte arrays: the digest-prefixed frame
 * as input and a fresh zeroed array as output. Each stage gets a reference to this mixer, so the
 * slot fields form state that the stages can share. Because mix takes its stages from the array,
 * their order there is the order in which they run.
 */
package ads;

public class PayloadMixer {
    /**
     * There are 195 int fields, each starting at zero for a new mixer. Since BaseTokenProvider
     * builds a new mixer for every token, no state carries over from one token to the next.
     */
    int slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8,
        slot9, slot10, slot11, slot12, slot13, slot14, slot15, slot16,
        slot17, slot18, slot19, slot20, slot21, slot22, slot23,
        slot24, slot25, slot26, slot27, slot28, slot29, slot30,
        slot31, slot32, slot33, slot34, slot35, slot36, slot37,
        slot38, slot39, slot40, slot41, slot42, slot43, slot44,
        slot45, slot46, slot47, slot48, slot49, slot50, slot51,
        slot52, slot53, slot54, slot55, slot56, slot57, slot58,
        slot59, slot60, slot61, slot62, slot63, slot64, slot65,
        slot66, slot67, slot68, slot69, slot70, slot71, slot72,
        slot73, slot74, slot75, slot76, slot77, slot78, slot79,
        slot80, slot81, slot82, slot83, slot84, slot85, slot86,
        slot87, slot88, slot89, slot90, slot91, slot92, slot93,
        slot94, slot95, slot96, slot97, slot98, slot99, slot100,
        slot101, slot102, slot103, slot104, slot105, slot106,
        slot107, slot108, slot109, slot110, slot111, slot112,
        slot113, slot114, slot115, slot116, slot117, slot118,
        slot119, slot120, slot121, slot122, slot123, slot124,
        slot125, slot126, slot127, slot128, slot129, slot130,
        slot131, slot132, slot133, slot134, slot135, slot136,
        slot137, slot138, slot139, slot140, slot141, slot142,
        slot143, slot144, slot145, slot146, slot147, slot148,
        slot149, slot150, slot151, slot152, slot153, slot154,
        slot155, slot156, slot157, slot158, slot159, slot160,
        slot161, slot162, slot163, slot164, slot165, slot166,
        slot167, slot168, slot169, slot170, slot171, slot172,
        slot173, slot174, slot175, slot176, slot177, slot178,
        slot179, slot180, slot181, slot182, slot183, slot184,
        slot185, slot186, slot187, slot188, slot189, slot190,
        slot191, slot192, slot193, slot194, slot195;
    /**
     * Each stage is built with this mixer. Reordering, adding or removing entries changes what mix
     * produces.
     */
    MixStage[] stages = new MixStage[]{new StateLoader(this),
        new RoundFunction(this), new RoundPermutation(this),
        new StateUpdater(this), new StateMixer(this),
        new CipherRound(this), new RoundBlock(this),
        new BitsliceTransform(this), new RoundKeyState(this),
        new StateMixer2(this), new RoundFunction2(this),
        new StateFinalizer(this)};

    // Runs every stage in order over the same input and output buffers
    void mix(byte[] input, byte[] output) {
        for (MixStage stage : stages) {
            stage.mix(input, output);
        }
    }
}
