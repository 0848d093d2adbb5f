/*
 * Pushes the numbered word fields of a shared MixState through one long, fixed chain of bitwise
 * AND, AND-NOT, OR and XOR assignments, so every bit position of those words runs through the same
 * boolean circuit independently of the others. MixRound holds no words of its own: the constructor
 * keeps a reference to the state, and mix reads and rewrites that state in place. Many fields act
 * first as inputs and then as scratch registers that are overwritten partway through. Several are
 * changed by XOR with their own previous value, so the result depends both on the state before the
 * call and on the exact statement order. A second call runs the circuit again on the already
 * changed words.
 */
package cipher;

/**
 * Implements MixStep through a reference to a MixState rather than a private copy, so any other
 * code holding the same state object sees the words exactly as this round leaves them.
 */
final class MixRound implements MixStep {
    /**
     * Set once in the constructor; the reference never changes, but the fields behind it are
     * rewritten on every mix call.
     */
    final MixState owner;

    /**
     * The state is stored as given, with no copy and no check; a null mixer is accepted here and
     * only fails with a NullPointerException at the first field access inside mix.
     */
    MixRound(MixState mixer) {
        owner = mixer;
    }

    // One fixed boolean circuit over the owner's state words; input and output are not touched here.
    @Override
    public void mix(byte[] input, byte[] output) {
        // Per bit, a & ~b keeps a bit of a only where b is 0: with w01 = 0b1100 and w02 = 0b1010
        // the result is 0b0100. The value w01 held before the call is read only in this step; w03,
        // w04 and w05 then enter by XOR, OR and XOR.
        owner.w01 = owner.w01 & ~owner.w02;
        owner.w01 = owner.w03 ^ owner.w01;
        owner.w01 = owner.w04 | owner.w01;
        owner.w01 = owner.w05 ^ owner.w01;
        // Two chained accumulations: w06 becomes old w06 ^ w01, and w07 then becomes old w07 ^
        // that new w06, i.e. old w07 ^ old w06 ^ w01. Swapping these two lines would leave w01 out
        // of w07.
        owner.w06 = owner.w01 ^ owner.w06;
        owner.w07 = owner.w06 ^ owner.w07;
        // w08 mixes its own old value with w09, w10 and w02, then XORs in the w06 just updated
        // above; this block must stay after that update or w08 would take the pre-call w06. w02 is
        // read here before it is itself rewritten much further down.
        owner.w08 = owner.w09 | owner.w08;
        owner.w08 = owner.w10 ^ owner.w08;
        owner.w08 = owner.w08 | owner.w02;
        owner.w08 = owner.w06 ^ owner.w08;
        // Where a w12 bit is 0 the AND clears the w08/w11 mix, so w11 equals w13 there and w14
        // receives just w13 at that position; only where w12 is 1 does w08 reach w14.
        owner.w11 = owner.w08 ^ owner.w11;
        owner.w11 = owner.w12 & owner.w11;
        owner.w11 = owner.w13 ^ owner.w11;
        owner.w14 = owner.w11 ^ owner.w14;
        // w15 absorbs w16 and is then folded into w17; after these two steps the pre-call w15 and
        // w16 are not read again, which lets both fields be reused as scratch just below.
        owner.w15 = owner.w16 ^ owner.w15;
        owner.w17 = owner.w15 ^ owner.w17;
        // From here w15 is a mask: the bits set in both w17 and w18.
        owner.w15 = owner.w17 & owner.w18;
        // w16 and w11 split w19 by the mask w15: with w19 = 0b1111 and w15 = 0b0011, w16 = 0b1100
        // (outside the mask) and w11 = 0b0011 (inside). w13 starts from the same inside part and
        // is then turned into w20 with those bits cleared.
        owner.w16 = owner.w19 & ~owner.w15;
        owner.w11 = owner.w19 & owner.w15;
        owner.w13 = owner.w19 & owner.w15;
        owner.w13 = owner.w20 & ~owner.w13;
        owner.w08 = owner.w20 & owner.w15;
        // w10 and the following w06 both take w19 & ~w06 from this fresh w06; w10 keeps that value
        // untouched until it is consumed far below, while w06 is at once XORed with w17.
        owner.w06 = owner.w18 & ~owner.w15;
        owner.w10 = owner.w19 & ~owner.w06;
        owner.w06 = owner.w19 & ~owner.w06;
        owner.w06 = owner.w17 ^ owner.w06;
        // w01 must read w06 here, before the assignment a few lines below replaces w06 with w19 &
        // ~w06; reversing those would feed w01 the narrowed value.
        owner.w01 = owner.w19 & ~owner.w06;
        owner.w01 = owner.w15 ^ owner.w01;
        owner.w01 = owner.w01 | owner.w20;
        owner.w06 = owner.w19 & ~owner.w06;
        // w05 is only a staging value: it is built from w17, w21, w22 and w23, folded into w03 as
        // its last step, and then immediately overwritten by a fresh chain.
        owner.w05 = owner.w17 | owner.w21;
        owner.w05 = owner.w22 ^ owner.w05;
        owner.w05 = owner.w05 ^ owner.w23;
        owner.w03 = owner.w24 & ~owner.w17;
        owner.w03 = owner.w03 & owner.w23;
        owner.w03 = owner.w22 ^ owner.w03;
        // Clearing w03 where w25 is 1 before the final XOR means that at those positions w03 comes
        // out equal to w05.
        owner.w03 = owner.w03 & ~owner.w25;
        owner.w03 = owner.w05 ^ owner.w03;
        owner.w05 = owner.w21 & ~owner.w17;
        owner.w05 = owner.w26 ^ owner.w05;
        owner.w05 = owner.w05 & owner.w23;
        owner.w27 = owner.w17 | owner.w18;
        // (w19 & ~w27) ^ w27 equals w19 | w27 because the two parts share no set bits: w19 =
        // 0b0101 and w27 = 0b0011 give 0b0100 ^ 0b0011 = 0b0111. w28 is then w20 with all those
        // bits cleared.
        owner.w28 = owner.w19 & ~owner.w27;
        owner.w28 = owner.w27 ^ owner.w28;
        owner.w28 = owner.w20 & ~owner.w28;
        // w29 is XORed into w08 before being narrowed to w20 & w29, so w08 sees the wider value
        // and later readers of w29 see the narrowed one.
        owner.w29 = owner.w19 & owner.w27;
        owner.w29 = owner.w17 ^ owner.w29;
        owner.w08 = owner.w29 ^ owner.w08;
        owner.w08 = owner.w23 | owner.w08;
        owner.w29 = owner.w20 & owner.w29;
        // w30 must read w27 while it still holds w17 | w18; the next two lines turn w16 into that
        // value XOR the w19 split made above and then reuse w27 for the new w16 ^ w20.
        owner.w30 = owner.w27 | owner.w20;
        owner.w16 = owner.w27 ^ owner.w16;
        owner.w27 = owner.w16 ^ owner.w20;
        // w31 holds the bits of w17 not in w18; it feeds w06, w33, w11 and w16 below before being
        // narrowed to w19 & w31 and XORed with w17 ^ w18.
        owner.w31 = owner.w17 & ~owner.w18;
        owner.w06 = owner.w31 ^ owner.w06;
        owner.w06 = owner.w06 & ~owner.w20;
        // w32 is read here, and again in the w39 chain below, as it stood before the call; it is
        // first overwritten in the block driven by w45 and w46.
        owner.w06 = owner.w32 ^ owner.w06;
        owner.w33 = owner.w31 ^ owner.w19;
        owner.w29 = owner.w33 ^ owner.w29;
        owner.w33 = owner.w31 & ~owner.w20;
        owner.w33 = owner.w16 ^ owner.w33;
        owner.w33 = owner.w23 | owner.w33;
        owner.w11 = owner.w31 ^ owner.w11;
        owner.w16 = owner.w19 & owner.w31;
        owner.w16 = owner.w15 ^ owner.w16;
        owner.w16 = owner.w20 & ~owner.w16;
        owner.w16 = owner.w11 ^ owner.w16;
        owner.w16 = owner.w16 & ~owner.w23;
        // The final XOR reads w27 as w16 ^ w20 from above, so this must stay before w27 is
        // reassigned to w17 ^ w18 on the lines that follow.
        owner.w16 = owner.w27 ^ owner.w16;
        owner.w31 = owner.w19 & owner.w31;
        owner.w27 = owner.w17 ^ owner.w18;
        owner.w31 = owner.w27 ^ owner.w31;
        // w01, which already holds the w06-based mask ORed with w20, gains w31 and is cleared
        // wherever w23 is 1; it takes one more XOR with w10 much later, so it is not final here.
        owner.w01 = owner.w31 ^ owner.w01;
        owner.w01 = owner.w01 & ~owner.w23;
        owner.w11 = owner.w19 & owner.w27;
        owner.w11 = owner.w15 ^ owner.w11;
        owner.w34 = owner.w19 & ~owner.w27;
        owner.w34 = owner.w15 ^ owner.w34;
        owner.w15 = owner.w35 & ~owner.w17;
        // w35 ^ (w35 & ~w17) equals w35 & w17: w35 = 0b1100 and w17 = 0b1010 give 0b1100 ^ 0b0100
        // = 0b1000. The chain then alternates masks by w23 and w25 with XORs of w17, and the final
        // AND-NOT keeps only the w36 bits where the chain is 0.
        owner.w15 = owner.w35 ^ owner.w15;
        owner.w15 = owner.w15 & owner.w23;
        owner.w15 = owner.w17 ^ owner.w15;
        owner.w15 = owner.w15 & ~owner.w25;
        owner.w15 = owner.w17 ^ owner.w15;
        owner.w15 = owner.w36 & ~owner.w15;
        // w37 (the bits of w18 outside w17) stays unchanged until it is combined into w10 much
        // further down, while w38, w39 and w34 derive their own values from it here.
        owner.w37 = owner.w18 & ~owner.w17;
        owner.w38 = owner.w19 & owner.w37;
        owner.w39 = owner.w20 & ~owner.w38;
        owner.w39 = owner.w06 ^ owner.w39;
        owner.w39 = owner.w23 | owner.w39;
        owner.w39 = owner.w29 ^ owner.w39;
        owner.w38 = owner.w20 & owner.w38;
        owner.w38 = owner.w34 ^ owner.w38;
        owner.w34 = owner.w19 & owner.w37;
        owner.w34 = owner.w27 ^ owner.w34;
        owner.w13 = owner.w34 ^ owner.w13;
        owner.w13 = owner.w23 | owner.w13;
        // w37 ^ (w19 & w37) equals w37 & ~w19: w37 = 0b0110 and w19 = 0b0011 give 0b0110 ^ 0b0010
        // = 0b0100. w34 had just been used for w13 and is rebuilt here.
        owner.w34 = owner.w19 & owner.w37;
        owner.w34 = owner.w37 ^ owner.w34;
        owner.w34 = owner.w20 & owner.w34;
        owner.w34 = owner.w31 ^ owner.w34;
        owner.w33 = owner.w34 ^ owner.w33;
        // w40 gates the whole w34/w33 mix: where a w40 bit is 0, w33 reduces to w39 and w41 is
        // XORed with w39 alone.
        owner.w33 = owner.w40 & owner.w33;
        owner.w33 = owner.w39 ^ owner.w33;
        owner.w41 = owner.w33 ^ owner.w41;
        // w41 must be updated before these three lines, since they mask w42, w43 and the new w33
        // with it; every later read of w41 in the method also sees this updated form.
        owner.w42 = owner.w41 | owner.w42;
        owner.w43 = owner.w43 & ~owner.w41;
        owner.w33 = owner.w41 | owner.w44;
        owner.w39 = owner.w20 & owner.w37;
        owner.w39 = owner.w32 ^ owner.w39;
        owner.w39 = owner.w39 & ~owner.w23;
        owner.w39 = owner.w38 ^ owner.w39;
        // w39 gathers w20, w32, w23, w38 and w40 into a value that reaches w45 only through the
        // XOR accumulation; w45 then becomes the operand for the whole following block with w46,
        // w47 and w49.
        owner.w39 = owner.w40 & ~owner.w39;
        owner.w39 = owner.w16 ^ owner.w39;
        owner.w45 = owner.w39 ^ owner.w45;
        owner.w39 = owner.w45 & owner.w46;
        // w16 and w38 both start as the w45 & w46 bits outside w47; below, w16 is changed by XOR
        // with w51 and w38 by XOR with w46 & ~w45.
        owner.w16 = owner.w39 & ~owner.w47;
        owner.w38 = owner.w39 & ~owner.w47;
        owner.w48 = owner.w39 ^ owner.w48;
        owner.w39 = owner.w45 & ~owner.w46;
        // (w39 & ~w47) ^ w39 equals w39 & w47: with w39 = 0b1010 and w47 = 0b0110 this gives
        // 0b1000 ^ 0b1010 = 0b0010.
        owner.w32 = owner.w39 & ~owner.w47;
        owner.w32 = owner.w39 ^ owner.w32;
        owner.w34 = owner.w39 ^ owner.w47;
        owner.w31 = owner.w49 & ~owner.w34;
        // w27 and w31 split w49 by w34: w27 takes the part inside w34 and then absorbs w48, w31
        // takes the w49 bits where w34 is 0.
        owner.w27 = owner.w49 & owner.w34;
        owner.w27 = owner.w48 ^ owner.w27;
        owner.w39 = owner.w39 & owner.w49;
        owner.w39 = owner.w32 ^ owner.w39;
        // w32 is reused for w46 ^ w45 now that its pre-call value has been consumed; w48 and w50
        // both take it, and w50's old value is folded in rather than lost.
        owner.w32 = owner.w46 ^ owner.w45;
        owner.w48 = owner.w32 & ~owner.w49;
        owner.w50 = owner.w32 ^ owner.w50;
        owner.w29 = owner.w49 & owner.w50;
        owner.w06 = owner.w49 & ~owner.w50;
        owner.w06 = owner.w45 ^ owner.w06;
        // (w46 | w45) & ~w45 equals w46 & ~w45: w46 = 0b1100 and w45 = 0b1010 give 0b1110 & 0b0101
        // = 0b0100. w51 itself stays the OR and is reused for w16, w55 and w38.
        owner.w51 = owner.w46 | owner.w45;
        owner.w52 = owner.w51 & ~owner.w45;
        owner.w53 = owner.w49 | owner.w52;
        owner.w53 = owner.w34 ^ owner.w53;
        // w54 is updated with w52 first, the next line reads that updated w54, and only afterwards
        // is w54 narrowed to w54 & w49 and XORed with the new w16, so these steps cannot be
        // reordered.
        owner.w54 = owner.w52 ^ owner.w54;
        owner.w52 = owner.w54 & owner.w49;
        owner.w52 = owner.w45 ^ owner.w52;
        owner.w54 = owner.w54 & owner.w49;
        owner.w16 = owner.w51 ^ owner.w16;
        owner.w54 = owner.w16 ^ owner.w54;
        owner.w55 = owner.w51 ^ owner.w55;
        owner.w55 = owner.w55 & ~owner.w49;
        owner.w16 = owner.w45 & ~owner.w47;
        owner.w16 = owner.w46 ^ owner.w16;
        owner.w16 = owner.w16 & ~owner.w49;
        owner.w16 = owner.w50 ^ owner.w16;
        // w50 is reused as w46 & ~w45, the value w52 held above before it changed; it feeds w38,
        // w31, w29, w48 and w56 before being rebuilt from w45, w47, w49 and w32.
        owner.w50 = owner.w46 & ~owner.w45;
        owner.w38 = owner.w50 ^ owner.w38;
        owner.w31 = owner.w38 ^ owner.w31;
        owner.w38 = owner.w50 & ~owner.w47;
        owner.w38 = owner.w51 ^ owner.w38;
        owner.w29 = owner.w38 ^ owner.w29;
        owner.w48 = owner.w38 ^ owner.w48;
        owner.w50 = owner.w50 & ~owner.w47;
        owner.w50 = owner.w45 ^ owner.w50;
        owner.w56 = owner.w50 ^ owner.w56;
        owner.w50 = owner.w45 ^ owner.w47;
        owner.w50 = owner.w49 | owner.w50;
        owner.w50 = owner.w32 ^ owner.w50;
        // w10 has carried w19 & ~w06 from near the top of the method and is consumed only here,
        // together with w37 and w11; an edit to any of the three in between changes what reaches
        // w01.
        owner.w10 = owner.w37 ^ owner.w10;
        owner.w10 = owner.w20 & owner.w10;
        owner.w10 = owner.w11 ^ owner.w10;
        owner.w01 = owner.w10 ^ owner.w01;
        // w10 is reused at once: w57 ^ w17, cleared where w23 is 1, XORed back with w57, then ORed
        // with w25. Per bit, where w23 is 1 this gives w57 | w25; where w23 is 0 it gives w17 |
        // w25.
        owner.w10 = owner.w57 ^ owner.w17;
        owner.w10 = owner.w10 & ~owner.w23;
        owner.w10 = owner.w57 ^ owner.w10;
        owner.w10 = owner.w25 | owner.w10;
        // w57 becomes w35 & ~w17 and drives w58 and w11; w11 is rebuilt from scratch here and,
        // after the final XOR with w59, becomes the main selector for the block that follows.
        owner.w57 = owner.w35 & ~owner.w17;
        owner.w58 = owner.w57 ^ owner.w58;
        owner.w58 = owner.w25 | owner.w58;
        owner.w11 = owner.w57 & owner.w23;
        owner.w11 = owner.w22 ^ owner.w11;
        owner.w11 = owner.w25 | owner.w11;
        owner.w11 = owner.w57 ^ owner.w11;
        owner.w11 = owner.w36 & owner.w11;
        owner.w11 = owner.w03 ^ owner.w11;
        owner.w11 = owner.w11 ^ owner.w59;
        owner.w54 = owner.w54 & ~owner.w11;
        owner.w54 = owner.w48 ^ owner.w54;
        // w11 now splits w60 and w61 into cases: w11 & ~w60, w60 | w11, w11 & w60 and w60 ^ w11
        // each pick different bits, and w62, w65, w68, w69, w72 and w73 absorb results by XOR with
        // their old values.
        owner.w48 = owner.w11 & ~owner.w60;
        // w03 must read w48 as w11 & ~w60 before the next line XORs w61 into it.
        owner.w03 = owner.w61 & owner.w48;
        owner.w48 = owner.w48 ^ owner.w61;
        owner.w62 = owner.w48 ^ owner.w62;
        owner.w56 = owner.w56 | owner.w11;
        owner.w48 = owner.w60 | owner.w11;
        owner.w57 = owner.w61 & ~owner.w48;
        owner.w57 = owner.w11 ^ owner.w57;
        owner.w57 = owner.w57 & owner.w63;
        owner.w22 = owner.w61 & owner.w48;
        owner.w37 = owner.w61 & ~owner.w48;
        owner.w32 = owner.w63 & ~owner.w37;
        owner.w32 = owner.w64 ^ owner.w32;
        // w64's pre-call value is consumed in the line above before this reassignment; since w48
        // is w60 | w11 here, w64 becomes the w60 bits outside w11.
        owner.w64 = owner.w48 & ~owner.w11;
        owner.w38 = owner.w48 ^ owner.w61;
        owner.w51 = owner.w63 | owner.w38;
        owner.w65 = owner.w48 ^ owner.w65;
        owner.w57 = owner.w65 ^ owner.w57;
        owner.w65 = owner.w11 & owner.w60;
        owner.w34 = owner.w63 | owner.w65;
        owner.w66 = owner.w65 ^ owner.w61;
        owner.w66 = owner.w66 ^ owner.w63;
        owner.w67 = owner.w11 & ~owner.w65;
        owner.w03 = owner.w67 ^ owner.w03;
        owner.w68 = owner.w67 ^ owner.w68;
        owner.w68 = owner.w63 | owner.w68;
        owner.w68 = owner.w61 ^ owner.w68;
        owner.w69 = owner.w67 ^ owner.w69;
        owner.w67 = owner.w63 & ~owner.w69;
        // w70 = w60 ^ w11; w71 and w69 both start from w61 & w70 but are finished differently, and
        // w70 itself is then narrowed to w61 & ~w70 and rebuilt with w48, w63 and w37.
        owner.w70 = owner.w60 ^ owner.w11;
        owner.w22 = owner.w70 ^ owner.w22;
        owner.w22 = owner.w63 | owner.w22;
        owner.w71 = owner.w61 & owner.w70;
        owner.w71 = owner.w65 ^ owner.w71;
        owner.w71 = owner.w71 & ~owner.w63;
        owner.w71 = owner.w69 ^ owner.w71;
        owner.w69 = owner.w61 & owner.w70;
        owner.w69 = owner.w64 ^ owner.w69;
        owner.w69 = owner.w63 & ~owner.w69;
        owner.w70 = owner.w61 & ~owner.w70;
        owner.w70 = owner.w48 ^ owner.w70;
        owner.w70 = owner.w63 | owner.w70;
        owner.w70 = owner.w37 ^ owner.w70;
        owner.w72 = owner.w11 ^ owner.w72;
        owner.w22 = owner.w72 ^ owner.w22;
        owner.w73 = owner.w72 ^ owner.w73;
        owner.w52 = owner.w11 | owner.w52;
        owner.w52 = owner.w39 ^ owner.w52;
        owner.w39 = owner.w63 & ~owner.w11;
        owner.w39 = owner.w03 ^ owner.w39;
        // Pattern used for w31, w06 and w29: x & ~w11 followed by y ^ x gives y's bit where w11 is
        // 1 and old x ^ y elsewhere. w52 and w55 use w11 | x instead, so where w11 is 1 they come
        // out as the inverse of the XORed value.
        owner.w31 = owner.w31 & ~owner.w11;
        owner.w31 = owner.w27 ^ owner.w31;
        owner.w06 = owner.w06 & ~owner.w11;
        owner.w06 = owner.w50 ^ owner.w06;
        owner.w50 = owner.w61 & ~owner.w11;
        owner.w50 = owner.w11 ^ owner.w50;
        owner.w69 = owner.w50 ^ owner.w69;
        owner.w50 = owner.w63 | owner.w50;
        owner.w29 = owner.w29 & ~owner.w11;
        owner.w29 = owner.w16 ^ owner.w29;
        owner.w55 = owner.w11 | owner.w55;
        owner.w55 = owner.w53 ^ owner.w55;
        // This chain reads w74, w26, w24 and w21 as pre-call values before reusing them; w26 is
        // read at the top and overwritten two lines later with w53 & w23.
        owner.w53 = owner.w74 & ~owner.w17;
        owner.w53 = owner.w26 ^ owner.w53;
        owner.w26 = owner.w53 & owner.w23;
        owner.w75 = owner.w53 ^ owner.w75;
        owner.w53 = owner.w24 & ~owner.w17;
        owner.w53 = owner.w21 ^ owner.w53;
        owner.w26 = owner.w53 ^ owner.w26;
        owner.w26 = owner.w25 | owner.w26;
        owner.w74 = owner.w74 & ~owner.w17;
        owner.w74 = owner.w24 ^ owner.w74;
        owner.w74 = owner.w74 & owner.w23;
        // w21 is reused as w17 ^ w19 once its pre-call value has been read above; it feeds w30,
        // which holds (w17 | w18) | w20, and w28, which holds w20 minus (w19 | w27).
        owner.w21 = owner.w17 ^ owner.w19;
        owner.w30 = owner.w21 ^ owner.w30;
        owner.w13 = owner.w30 ^ owner.w13;
        owner.w28 = owner.w21 ^ owner.w28;
        // w08 is closed off here: XORed with w28, replaced by the w40 bits where it is 0, XORed
        // with the accumulated w01, and folded into w76.
        owner.w08 = owner.w28 ^ owner.w08;
        owner.w08 = owner.w40 & ~owner.w08;
        owner.w08 = owner.w01 ^ owner.w08;
        owner.w76 = owner.w08 ^ owner.w76;
        // w17 | w35 is recomputed into each target field rather than kept in one, since w08 and
        // w74 are changed right after; w77 and w78 are read here as pre-call values.
        owner.w08 = owner.w17 | owner.w35;
        owner.w08 = owner.w77 ^ owner.w08;
        owner.w05 = owner.w08 ^ owner.w05;
        owner.w74 = owner.w08 ^ owner.w74;
        owner.w26 = owner.w74 ^ owner.w26;
        owner.w74 = owner.w17 | owner.w35;
        owner.w74 = owner.w78 ^ owner.w74;
        owner.w74 = owner.w74 & ~owner.w23;
        owner.w74 = owner.w25 | owner.w74;
        owner.w74 = owner.w05 ^ owner.w74;
        owner.w74 = owner.w36 & ~owner.w74;
        owner.w05 = owner.w17 | owner.w24;
        owner.w05 = owner.w23 & owner.w05;
        owner.w05 = owner.w53 ^ owner.w05;
        owner.w10 = owner.w05 ^ owner.w10;
        owner.w15 = owner.w10 ^ owner.w15;
        // w79 absorbs the w10/w15 result; w15 is then reused as w07 ^ w79, and the next lines key
        // on w79 and w41 to update w80 to w85, w87 and w89, writing back into w02 and w19 along
        // the way.
        owner.w79 = owner.w15 ^ owner.w79;
        owner.w15 = owner.w07 ^ owner.w79;
        owner.w80 = owner.w79 | owner.w80;
        owner.w80 = owner.w81 ^ owner.w80;
        // w81 takes the w80 bits outside w41, and the reassigned w80 the w41 bits where the old
        // w80 was 0; both are then XORed with w82, so these lines must keep their order. w84 and
        // w85 follow the same pattern below.
        owner.w81 = owner.w80 & ~owner.w41;
        owner.w80 = owner.w41 & ~owner.w80;
        owner.w82 = owner.w82 & ~owner.w79;
        owner.w82 = owner.w58 ^ owner.w82;
        owner.w81 = owner.w82 ^ owner.w81;
        owner.w02 = owner.w81 ^ owner.w02;
        owner.w80 = owner.w82 ^ owner.w80;
        owner.w83 = owner.w80 ^ owner.w83;
        owner.w84 = owner.w84 & ~owner.w79;
        owner.w84 = owner.w85 ^ owner.w84;
        owner.w85 = owner.w84 & ~owner.w41;
        owner.w84 = owner.w41 & ~owner.w84;
        owner.w80 = owner.w07 & ~owner.w79;
        owner.w82 = owner.w80 & ~owner.w86;
        owner.w81 = owner.w80 & ~owner.w86;
        // w58 marks bits set in both w07 and w79, w10 (and later w84) the bits only in w79, w53
        // the bits only in w07: w79 = 0b1100 and w07 = 0b1010 give 0b1000, 0b0100 and 0b0010.
        owner.w58 = owner.w07 & owner.w79;
        owner.w10 = owner.w79 & ~owner.w58;
        owner.w05 = owner.w86 | owner.w10;
        owner.w53 = owner.w79 | owner.w07;
        owner.w53 = owner.w53 & ~owner.w79;
        owner.w87 = owner.w79 | owner.w87;
        owner.w87 = owner.w88 ^ owner.w87;
        owner.w85 = owner.w87 ^ owner.w85;
        owner.w19 = owner.w85 ^ owner.w19;
        owner.w84 = owner.w87 ^ owner.w84;
        owner.w89 = owner.w84 ^ owner.w89;
        owner.w84 = owner.w79 & ~owner.w07;
        // w90 takes in w17 before w91 and w92 are built from it and from w06, w40 and w13; w92
        // then becomes the selector, with w93, w94 and w96, for the long block below.
        owner.w90 = owner.w17 ^ owner.w90;
        owner.w91 = owner.w90 ^ owner.w91;
        owner.w91 = owner.w91 & ~owner.w23;
        owner.w91 = owner.w06 ^ owner.w91;
        owner.w91 = owner.w40 & owner.w91;
        owner.w91 = owner.w13 ^ owner.w91;
        owner.w92 = owner.w91 ^ owner.w92;
        owner.w91 = owner.w93 | owner.w92;
        owner.w13 = owner.w94 & ~owner.w92;
        owner.w06 = owner.w94 & ~owner.w92;
        owner.w90 = owner.w94 & owner.w92;
        owner.w90 = owner.w93 & ~owner.w90;
        owner.w95 = owner.w92 ^ owner.w95;
        owner.w87 = owner.w92 & ~owner.w96;
        owner.w85 = owner.w94 & owner.w87;
        // w92 & ~(w92 & ~w96) equals w92 & w96, the same value w01 receives a few lines down: w92
        // = 0b1100 and w96 = 0b1010 give w87 = 0b0100 and w88 = 0b1000.
        owner.w88 = owner.w92 & ~owner.w87;
        owner.w08 = owner.w93 & ~owner.w88;
        // (w94 & ~w87) ^ w87 equals w94 | w87 because the two parts are disjoint, so w77 is w94
        // together with the w92 bits outside w96.
        owner.w77 = owner.w94 & ~owner.w87;
        owner.w77 = owner.w87 ^ owner.w77;
        owner.w01 = owner.w92 & owner.w96;
        owner.w28 = owner.w01 ^ owner.w94;
        owner.w91 = owner.w28 ^ owner.w91;
        owner.w28 = owner.w28 & owner.w93;
        owner.w21 = owner.w94 & owner.w92;
        owner.w30 = owner.w94 & ~owner.w92;
        owner.w30 = owner.w30 & owner.w93;
        owner.w30 = owner.w97 ^ owner.w30;
        owner.w30 = owner.w98 & ~owner.w30;
        owner.w97 = owner.w94 & ~owner.w92;
        owner.w97 = owner.w87 ^ owner.w97;
        owner.w87 = owner.w94 & owner.w92;
        owner.w87 = owner.w01 ^ owner.w87;
        owner.w16 = owner.w87 & owner.w93;
        owner.w27 = owner.w87 & ~owner.w93;
        owner.w27 = owner.w87 ^ owner.w27;
        owner.w27 = owner.w98 & owner.w27;
        owner.w27 = owner.w99 | owner.w27;
        owner.w87 = owner.w94 & owner.w92;
        owner.w03 = owner.w94 & ~owner.w92;
        owner.w03 = owner.w01 ^ owner.w03;
        owner.w03 = owner.w03 & owner.w93;
        // w95, accumulated with w92 above, is consumed here; the field is then reused for w96 ^
        // w92 and later for w96 & ~w92.
        owner.w03 = owner.w95 ^ owner.w03;
        owner.w03 = owner.w98 & owner.w03;
        owner.w95 = owner.w96 ^ owner.w92;
        owner.w87 = owner.w95 ^ owner.w87;
        owner.w87 = owner.w87 & ~owner.w93;
        owner.w87 = owner.w97 ^ owner.w87;
        owner.w01 = owner.w94 & ~owner.w95;
        owner.w01 = owner.w01 & owner.w93;
        owner.w13 = owner.w95 ^ owner.w13;
        owner.w16 = owner.w13 ^ owner.w16;
        owner.w16 = owner.w98 & owner.w16;
        owner.w16 = owner.w91 ^ owner.w16;
        owner.w28 = owner.w95 ^ owner.w28;
        owner.w100 = owner.w28 ^ owner.w100;
        owner.w28 = owner.w92 & ~owner.w58;
        owner.w95 = owner.w96 & ~owner.w92;
        owner.w91 = owner.w93 & ~owner.w95;
        owner.w91 = owner.w97 ^ owner.w91;
        owner.w91 = owner.w98 & owner.w91;
        owner.w06 = owner.w95 ^ owner.w06;
        owner.w97 = owner.w93 & ~owner.w06;
        owner.w97 = owner.w88 ^ owner.w97;
        owner.w91 = owner.w97 ^ owner.w91;
        // w99 acts as a late mask on w91, w90 and w03 (AND-NOT, OR, AND-NOT) just before they land
        // in w101, w90 and w20; w90 ends XORed with w102 rather than with its own old value.
        owner.w91 = owner.w91 & ~owner.w99;
        owner.w91 = owner.w16 ^ owner.w91;
        owner.w101 = owner.w91 ^ owner.w101;
        owner.w06 = owner.w93 & ~owner.w06;
        owner.w06 = owner.w77 ^ owner.w06;
        owner.w30 = owner.w06 ^ owner.w30;
        owner.w06 = owner.w95 | owner.w92;
        owner.w21 = owner.w06 ^ owner.w21;
        owner.w90 = owner.w21 ^ owner.w90;
        owner.w90 = owner.w98 & owner.w90;
        owner.w90 = owner.w08 ^ owner.w90;
        owner.w90 = owner.w90 | owner.w99;
        owner.w90 = owner.w100 ^ owner.w90;
        owner.w90 = owner.w90 ^ owner.w102;
        owner.w85 = owner.w06 ^ owner.w85;
        owner.w01 = owner.w85 ^ owner.w01;
        owner.w03 = owner.w01 ^ owner.w03;
        owner.w03 = owner.w03 & ~owner.w99;
        owner.w03 = owner.w30 ^ owner.w03;
        owner.w20 = owner.w03 ^ owner.w20;
        // (w94 & w95) ^ w95 equals w95 & ~w94; the chain ends in w27, which still carries the w99
        // OR from above, and the sum accumulates into w103.
        owner.w03 = owner.w94 & owner.w95;
        owner.w03 = owner.w95 ^ owner.w03;
        owner.w03 = owner.w98 & ~owner.w03;
        owner.w03 = owner.w87 ^ owner.w03;
        owner.w27 = owner.w03 ^ owner.w27;
        owner.w103 = owner.w27 ^ owner.w103;
        // w24 is read as its pre-call value one last time, run through w35, w23, w25 and w75, and
        // folded with w74 into w104; w105 then loses the w104 bits and w106 becomes the w104 bits
        // where it was 0.
        owner.w24 = owner.w24 & ~owner.w17;
        owner.w24 = owner.w35 ^ owner.w24;
        owner.w24 = owner.w24 & owner.w23;
        owner.w24 = owner.w25 | owner.w24;
        owner.w24 = owner.w75 ^ owner.w24;
        owner.w74 = owner.w24 ^ owner.w74;
        owner.w104 = owner.w74 ^ owner.w104;
        owner.w105 = owner.w105 & ~owner.w104;
        owner.w106 = owner.w104 & ~owner.w106;
        owner.w74 = owner.w17 | owner.w35;
        owner.w74 = owner.w23 & ~owner.w74;
        // w58 collects w74, w36 and w26 and lands in w107, which w108 then absorbs; w107, w109 and
        // w110 drive the next block, which writes into w43, w42, w33 and w26 through w41.
        owner.w58 = owner.w74 ^ owner.w58;
        owner.w58 = owner.w36 & owner.w58;
        owner.w58 = owner.w26 ^ owner.w58;
        owner.w107 = owner.w58 ^ owner.w107;
        owner.w108 = owner.w107 ^ owner.w108;
        owner.w58 = owner.w109 | owner.w107;
        owner.w26 = owner.w110 | owner.w58;
        owner.w26 = owner.w41 | owner.w26;
        owner.w58 = owner.w110 | owner.w58;
        // w74 = w107 & ~w109 and w03 = w107 & ~w74, which equals w107 & w109: w107 = 0b1110 and
        // w109 = 0b0110 give w74 = 0b1000 and w03 = 0b0110. w30 takes the same w107 & w109 a
        // little below.
        owner.w74 = owner.w107 & ~owner.w109;
        owner.w24 = owner.w74 & ~owner.w110;
        owner.w75 = owner.w74 & ~owner.w41;
        owner.w27 = owner.w74 ^ owner.w110;
        owner.w27 = owner.w27 ^ owner.w41;
        owner.w03 = owner.w107 & ~owner.w74;
        owner.w87 = owner.w41 | owner.w03;
        owner.w87 = owner.w107 ^ owner.w87;
        owner.w95 = owner.w03 ^ owner.w110;
        owner.w95 = owner.w95 & ~owner.w41;
        owner.w95 = owner.w44 ^ owner.w95;
        owner.w58 = owner.w03 ^ owner.w58;
        owner.w58 = owner.w58 & ~owner.w41;
        owner.w58 = owner.w107 ^ owner.w58;
        owner.w03 = owner.w74 & ~owner.w110;
        owner.w44 = owner.w110 | owner.w74;
        owner.w43 = owner.w44 ^ owner.w43;
        owner.w44 = owner.w107 & ~owner.w110;
        owner.w30 = owner.w107 & owner.w109;
        owner.w01 = owner.w109 ^ owner.w107;
        owner.w85 = owner.w01 & ~owner.w110;
        owner.w85 = owner.w30 ^ owner.w85;
        owner.w42 = owner.w85 ^ owner.w42;
        owner.w85 = owner.w01 & ~owner.w110;
        owner.w85 = owner.w74 ^ owner.w85;
        owner.w44 = owner.w01 ^ owner.w44;
        owner.w44 = owner.w41 | owner.w44;
        // w74 is reassigned to the opposite split, w109 & ~w107, after every read of the first
        // split; the w30, w03 and w24 lines below read this new value.
        owner.w74 = owner.w109 & ~owner.w107;
        owner.w30 = owner.w110 | owner.w74;
        owner.w30 = owner.w01 ^ owner.w30;
        owner.w44 = owner.w30 ^ owner.w44;
        owner.w30 = owner.w110 | owner.w74;
        owner.w30 = owner.w109 ^ owner.w30;
        owner.w06 = owner.w41 | owner.w30;
        owner.w75 = owner.w30 ^ owner.w75;
        owner.w30 = owner.w74 | owner.w107;
        owner.w100 = owner.w30 & ~owner.w110;
        owner.w33 = owner.w100 ^ owner.w33;
        owner.w26 = owner.w100 ^ owner.w26;
        owner.w100 = owner.w30 & ~owner.w110;
        owner.w100 = owner.w107 ^ owner.w100;
        owner.w06 = owner.w100 ^ owner.w06;
        owner.w100 = owner.w30 & ~owner.w110;
        owner.w100 = owner.w01 ^ owner.w100;
        owner.w100 = owner.w41 | owner.w100;
        owner.w03 = owner.w30 ^ owner.w03;
        owner.w100 = owner.w03 ^ owner.w100;
        owner.w03 = owner.w74 & ~owner.w110;
        owner.w03 = owner.w01 ^ owner.w03;
        owner.w03 = owner.w41 | owner.w03;
        owner.w03 = owner.w108 ^ owner.w03;
        owner.w24 = owner.w74 ^ owner.w24;
        owner.w24 = owner.w24 ^ owner.w41;
        // w111 is rebuilt as the w112 bits where its old value is 0, the start of a chain through
        // w113 and w114 that lands in w117; w117 then selects for w116, w59, w111, w92, w125, w126
        // and w123.
        owner.w111 = owner.w112 & ~owner.w111;
        owner.w113 = owner.w111 & ~owner.w113;
        owner.w113 = owner.w59 & ~owner.w113;
        owner.w114 = owner.w113 ^ owner.w114;
        owner.w114 = owner.w114 | owner.w115;
        owner.w114 = owner.w116 ^ owner.w114;
        owner.w117 = owner.w114 ^ owner.w117;
        owner.w114 = owner.w117 & ~owner.w118;
        owner.w114 = owner.w114 & ~owner.w119;
        owner.w116 = owner.w117 & owner.w120;
        owner.w116 = owner.w121 ^ owner.w116;
        owner.w113 = owner.w120 ^ owner.w117;
        // (w117 & ~w122) ^ w122 equals w117 | w122, so w59 is w117 | w122 | w119: w117 = 0b0011
        // and w122 = 0b0101 give 0b0010 ^ 0b0101 = 0b0111 before the OR.
        owner.w59 = owner.w117 & ~owner.w122;
        owner.w59 = owner.w122 ^ owner.w59;
        owner.w59 = owner.w59 | owner.w119;
        owner.w111 = owner.w117 & owner.w120;
        owner.w111 = owner.w92 ^ owner.w111;
        owner.w92 = owner.w117 & ~owner.w123;
        owner.w92 = owner.w122 ^ owner.w92;
        owner.w112 = owner.w92 | owner.w119;
        owner.w112 = owner.w113 ^ owner.w112;
        owner.w92 = owner.w92 | owner.w119;
        owner.w92 = owner.w111 ^ owner.w92;
        // w102 is never assigned in this method; where a w102 bit is 1, w92 is forced to 1 here,
        // w126 is cleared before its XOR with w112, and w127 is forced to 1 before its XOR with
        // w59.
        owner.w92 = owner.w102 | owner.w92;
        owner.w111 = owner.w117 & ~owner.w121;
        owner.w111 = owner.w124 ^ owner.w111;
        owner.w59 = owner.w111 ^ owner.w59;
        owner.w125 = owner.w117 & owner.w125;
        owner.w125 = owner.w119 | owner.w125;
        owner.w111 = owner.w117 & ~owner.w120;
        owner.w111 = owner.w123 ^ owner.w111;
        owner.w125 = owner.w111 ^ owner.w125;
        owner.w92 = owner.w125 ^ owner.w92;
        owner.w126 = owner.w117 & ~owner.w126;
        owner.w126 = owner.w118 ^ owner.w126;
        owner.w114 = owner.w126 ^ owner.w114;
        owner.w126 = owner.w117 & ~owner.w123;
        owner.w126 = owner.w126 & ~owner.w119;
        owner.w126 = owner.w116 ^ owner.w126;
        owner.w126 = owner.w126 & ~owner.w102;
        owner.w126 = owner.w112 ^ owner.w126;
        owner.w123 = owner.w117 & owner.w123;
        owner.w123 = owner.w122 ^ owner.w123;
        owner.w127 = owner.w123 ^ owner.w127;
        owner.w127 = owner.w102 | owner.w127;
        owner.w127 = owner.w59 ^ owner.w127;
        // w59 takes the w77 bits where w127 is 0, XORed with w92, and accumulates into w115; w115
        // with w93, w99 and w104 drives the next block, which writes back into w117, w17 and w129.
        owner.w59 = owner.w77 & ~owner.w127;
        owner.w59 = owner.w92 ^ owner.w59;
        owner.w115 = owner.w59 ^ owner.w115;
        owner.w59 = owner.w93 & ~owner.w115;
        owner.w122 = owner.w99 & ~owner.w59;
        owner.w112 = owner.w59 ^ owner.w99;
        owner.w112 = owner.w112 & ~owner.w104;
        owner.w116 = owner.w99 & owner.w59;
        owner.w116 = owner.w116 & ~owner.w104;
        owner.w116 = owner.w59 ^ owner.w116;
        owner.w118 = owner.w93 & ~owner.w59;
        owner.w125 = owner.w99 & ~owner.w118;
        owner.w125 = owner.w118 ^ owner.w125;
        owner.w118 = owner.w99 & ~owner.w118;
        owner.w118 = owner.w104 | owner.w118;
        owner.w111 = owner.w99 & ~owner.w59;
        owner.w124 = owner.w115 ^ owner.w93;
        owner.w113 = owner.w99 & owner.w124;
        owner.w113 = owner.w59 ^ owner.w113;
        owner.w108 = owner.w99 & owner.w124;
        owner.w01 = owner.w124 ^ owner.w99;
        owner.w01 = owner.w01 & ~owner.w104;
        owner.w122 = owner.w124 ^ owner.w122;
        owner.w118 = owner.w122 ^ owner.w118;
        owner.w124 = owner.w99 & ~owner.w124;
        owner.w124 = owner.w59 ^ owner.w124;
        owner.w105 = owner.w124 ^ owner.w105;
        owner.w105 = owner.w128 & ~owner.w105;
        owner.w124 = owner.w115 & owner.w93;
        owner.w124 = owner.w99 & owner.w124;
        owner.w124 = owner.w93 ^ owner.w124;
        owner.w124 = owner.w104 | owner.w124;
        owner.w59 = owner.w99 & ~owner.w115;
        owner.w124 = owner.w59 ^ owner.w124;
        owner.w52 = owner.w115 & ~owner.w52;
        owner.w52 = owner.w06 ^ owner.w52;
        owner.w117 = owner.w52 ^ owner.w117;
        owner.w54 = owner.w54 & ~owner.w115;
        owner.w54 = owner.w55 ^ owner.w54;
        // w17 is updated a second time here; the reads below, such as the w35 splits, see this
        // value, while those above saw the earlier one.
        owner.w17 = owner.w54 ^ owner.w17;
        owner.w54 = owner.w115 | owner.w93;
        owner.w129 = owner.w54 ^ owner.w129;
        owner.w52 = owner.w104 & ~owner.w129;
        owner.w52 = owner.w125 ^ owner.w52;
        owner.w52 = owner.w128 & ~owner.w52;
        owner.w129 = owner.w104 | owner.w129;
        owner.w06 = owner.w104 & ~owner.w54;
        owner.w06 = owner.w122 ^ owner.w06;
        owner.w06 = owner.w128 & owner.w06;
        owner.w122 = owner.w99 & owner.w115;
        // w29 becomes the w115 bits where the old w29 is 0, takes w55, and accumulates into w130;
        // w130 and w02 then produce the case masks w55, w59, w30, w08, w21 and w77.
        owner.w29 = owner.w115 & ~owner.w29;
        owner.w29 = owner.w55 ^ owner.w29;
        owner.w130 = owner.w29 ^ owner.w130;
        owner.w29 = owner.w101 & owner.w130;
        owner.w55 = owner.w02 ^ owner.w130;
        owner.w59 = owner.w02 & owner.w130;
        owner.w30 = owner.w02 & ~owner.w130;
        // w130 | (w02 & ~w130) equals w130 | w02, the same value w77 receives two lines down: w130
        // = 0b0011 and w02 = 0b0101 give w30 = 0b0100 and w08 = 0b0111.
        owner.w08 = owner.w130 | owner.w30;
        owner.w21 = owner.w130 & ~owner.w02;
        owner.w77 = owner.w130 | owner.w02;
        owner.w91 = owner.w99 & ~owner.w115;
        owner.w91 = owner.w115 ^ owner.w91;
        owner.w16 = owner.w91 & ~owner.w104;
        owner.w56 = owner.w115 & owner.w56;
        owner.w56 = owner.w31 ^ owner.w56;
        owner.w131 = owner.w56 ^ owner.w131;
        owner.w132 = owner.w115 ^ owner.w132;
        owner.w106 = owner.w132 ^ owner.w106;
        owner.w01 = owner.w132 ^ owner.w01;
        owner.w01 = owner.w128 & owner.w01;
        owner.w01 = owner.w106 ^ owner.w01;
        owner.w106 = owner.w115 & ~owner.w93;
        owner.w108 = owner.w106 ^ owner.w108;
        owner.w112 = owner.w108 ^ owner.w112;
        owner.w105 = owner.w112 ^ owner.w105;
        owner.w133 = owner.w106 ^ owner.w133;
        owner.w133 = owner.w133 & ~owner.w104;
        owner.w133 = owner.w113 ^ owner.w133;
        owner.w133 = owner.w128 & owner.w133;
        owner.w133 = owner.w116 ^ owner.w133;
        // Where a w49 bit is 1, w133 is forced to 1 before the XOR with w122, so at that position
        // w134 is XORed with the inverse of w122.
        owner.w133 = owner.w49 | owner.w133;
        owner.w122 = owner.w106 ^ owner.w122;
        owner.w122 = owner.w128 & ~owner.w122;
        owner.w122 = owner.w118 ^ owner.w122;
        owner.w133 = owner.w122 ^ owner.w133;
        owner.w134 = owner.w133 ^ owner.w134;
        // (w99 & w106) ^ w106 equals w106 & ~w99; it is cleared where w104 is 1, XORed with w54
        // and fed into w52, which ends XORed with w77 rather than accumulating.
        owner.w133 = owner.w99 & owner.w106;
        owner.w133 = owner.w106 ^ owner.w133;
        owner.w133 = owner.w133 & ~owner.w104;
        owner.w133 = owner.w54 ^ owner.w133;
        owner.w52 = owner.w133 ^ owner.w52;
        owner.w52 = owner.w52 & ~owner.w49;
        owner.w52 = owner.w105 ^ owner.w52;
        owner.w52 = owner.w52 ^ owner.w77;
        owner.w111 = owner.w106 ^ owner.w111;
        owner.w16 = owner.w111 ^ owner.w16;
        owner.w06 = owner.w16 ^ owner.w06;
        owner.w106 = owner.w93 | owner.w106;
        owner.w16 = owner.w106 ^ owner.w99;
        owner.w16 = owner.w16 & ~owner.w104;
        owner.w16 = owner.w91 ^ owner.w16;
        owner.w16 = owner.w128 & ~owner.w16;
        owner.w16 = owner.w124 ^ owner.w16;
        owner.w16 = owner.w49 | owner.w16;
        owner.w16 = owner.w01 ^ owner.w16;
        owner.w35 = owner.w16 ^ owner.w35;
        // (w17 | w35) ^ w35 equals w17 & ~w35, while w01, w91 and w105 each take w35 & ~w17: w17 =
        // 0b1100 and w35 = 0b1010 give w16 = 0b0100 and w01 = 0b0010.
        owner.w16 = owner.w17 | owner.w35;
        owner.w16 = owner.w35 ^ owner.w16;
        owner.w01 = owner.w35 & ~owner.w17;
        owner.w124 = owner.w35 & ~owner.w90;
        owner.w91 = owner.w35 & ~owner.w17;
        owner.w111 = owner.w17 | owner.w35;
        owner.w105 = owner.w35 & ~owner.w17;
        // w106 still holds w93 | w106 from above; it is narrowed with w99 and XORed with w54 for
        // the first w129 step, then ORed with w104 for the second, so the two steps read different
        // w106 values.
        owner.w106 = owner.w99 & owner.w106;
        owner.w106 = owner.w54 ^ owner.w106;
        owner.w129 = owner.w106 ^ owner.w129;
        owner.w129 = owner.w128 & owner.w129;
        owner.w106 = owner.w104 | owner.w106;
        owner.w106 = owner.w125 ^ owner.w106;
        owner.w129 = owner.w106 ^ owner.w129;
        owner.w129 = owner.w129 & ~owner.w49;
        owner.w129 = owner.w06 ^ owner.w129;
        owner.w12 = owner.w129 ^ owner.w12;
        // w127 loses the w77 bits, takes w92 and accumulates into w135; w135 then combines with
        // w79, w07, w58, w84, w15 and w86, and the result lands in w09.
        owner.w127 = owner.w127 & ~owner.w77;
        owner.w127 = owner.w92 ^ owner.w127;
        owner.w135 = owner.w127 ^ owner.w135;
        owner.w127 = owner.w79 ^ owner.w135;
        owner.w127 = owner.w127 & ~owner.w86;
        owner.w92 = owner.w135 & owner.w58;
        owner.w92 = owner.w92 & ~owner.w86;
        owner.w129 = owner.w135 & owner.w84;
        owner.w129 = owner.w15 ^ owner.w129;
        owner.w129 = owner.w129 & ~owner.w86;
        owner.w06 = owner.w135 & owner.w15;
        owner.w06 = owner.w15 ^ owner.w06;
        owner.w106 = owner.w135 & ~owner.w79;
        owner.w106 = owner.w106 & owner.w86;
        owner.w125 = owner.w135 & ~owner.w07;
        owner.w82 = owner.w125 ^ owner.w82;
        owner.w82 = owner.w92 & owner.w82;
        owner.w125 = owner.w135 & ~owner.w07;
        owner.w125 = owner.w10 ^ owner.w125;
        owner.w129 = owner.w125 ^ owner.w129;
        owner.w82 = owner.w129 ^ owner.w82;
        owner.w82 = owner.w82 | owner.w98;
        owner.w129 = owner.w80 ^ owner.w135;
        owner.w129 = owner.w129 ^ owner.w86;
        // (w135 & ~w79) ^ w79 equals w79 | w135; w54 takes that with the w86 bits cleared, while
        // w125 is ORed with w86 before its XOR with w135.
        owner.w125 = owner.w135 & ~owner.w79;
        owner.w125 = owner.w79 ^ owner.w125;
        owner.w54 = owner.w125 & ~owner.w86;
        owner.w54 = owner.w15 ^ owner.w54;
        owner.w125 = owner.w86 | owner.w125;
        owner.w125 = owner.w135 ^ owner.w125;
        owner.w125 = owner.w92 & owner.w125;
        owner.w125 = owner.w54 ^ owner.w125;
        owner.w82 = owner.w125 ^ owner.w82;
        owner.w09 = owner.w82 ^ owner.w09;
        owner.w82 = owner.w09 & ~owner.w83;
        owner.w125 = owner.w09 & ~owner.w83;
        owner.w54 = owner.w30 & owner.w09;
        owner.w54 = owner.w12 | owner.w54;
        // (w09 & ~w83) ^ w09 gives w133 = w09 & w83: w09 = 0b1100 and w83 = 0b1010 give 0b0100 and
        // then 0b1000.
        owner.w133 = owner.w09 & ~owner.w83;
        owner.w133 = owner.w09 ^ owner.w133;
        owner.w122 = owner.w55 & ~owner.w09;
        owner.w118 = owner.w09 & ~owner.w21;
        owner.w118 = owner.w118 & ~owner.w12;
        owner.w116 = owner.w135 & ~owner.w79;
        owner.w116 = owner.w58 ^ owner.w116;
        owner.w81 = owner.w116 ^ owner.w81;
        owner.w81 = owner.w92 & owner.w81;
        owner.w116 = owner.w135 & owner.w58;
        owner.w116 = owner.w15 ^ owner.w116;
        owner.w113 = owner.w135 & owner.w07;
        owner.w106 = owner.w113 ^ owner.w106;
        owner.w106 = owner.w92 & owner.w106;
        owner.w106 = owner.w92 ^ owner.w106;
        owner.w106 = owner.w98 | owner.w106;
        owner.w113 = owner.w86 | owner.w113;
        owner.w113 = owner.w06 ^ owner.w113;
        owner.w81 = owner.w113 ^ owner.w81;
        owner.w80 = owner.w135 & owner.w80;
        owner.w80 = owner.w79 ^ owner.w80;
        owner.w05 = owner.w80 ^ owner.w05;
        owner.w05 = owner.w92 & ~owner.w05;
        owner.w84 = owner.w84 ^ owner.w135;
        owner.w80 = owner.w135 & ~owner.w58;
        owner.w80 = owner.w53 ^ owner.w80;
        owner.w80 = owner.w86 & ~owner.w80;
        owner.w80 = owner.w116 ^ owner.w80;
        owner.w28 = owner.w80 ^ owner.w28;
        owner.w106 = owner.w28 ^ owner.w106;
        owner.w120 = owner.w106 ^ owner.w120;
        // w120 now splits against w130 and w101: w28 = w120 & w130, w53 = w120 & ~w130, and w113 =
        // w120 & ~w53, which is w120 & w130 again. w112, w108, w132 and w56 all start as w101 &
        // w53 and are finished differently.
        owner.w106 = owner.w117 & owner.w120;
        owner.w28 = owner.w120 & owner.w130;
        owner.w80 = owner.w101 & owner.w28;
        owner.w29 = owner.w28 ^ owner.w29;
        owner.w53 = owner.w120 & ~owner.w130;
        owner.w113 = owner.w120 & ~owner.w53;
        owner.w06 = owner.w101 & ~owner.w113;
        owner.w92 = owner.w101 & ~owner.w53;
        owner.w112 = owner.w101 & owner.w53;
        owner.w108 = owner.w101 & owner.w53;
        owner.w132 = owner.w101 & owner.w53;
        owner.w132 = owner.w130 ^ owner.w132;
        owner.w80 = owner.w53 ^ owner.w80;
        owner.w56 = owner.w101 & owner.w53;
        owner.w53 = owner.w101 & ~owner.w53;
        owner.w53 = owner.w130 ^ owner.w53;
        // (w101 & ~w120) ^ w120 equals w101 | w120; w13 and w72 start from the same w101 & ~w120
        // but XOR with w97 and with w113 (w130 | w120) instead.
        owner.w31 = owner.w101 & ~owner.w120;
        owner.w31 = owner.w120 ^ owner.w31;
        owner.w97 = owner.w130 ^ owner.w120;
        owner.w92 = owner.w97 ^ owner.w92;
        owner.w88 = owner.w101 & ~owner.w97;
        owner.w88 = owner.w28 ^ owner.w88;
        owner.w28 = owner.w101 & owner.w97;
        owner.w28 = owner.w113 ^ owner.w28;
        owner.w113 = owner.w130 | owner.w120;
        owner.w56 = owner.w113 ^ owner.w56;
        owner.w06 = owner.w113 ^ owner.w06;
        owner.w13 = owner.w101 & ~owner.w120;
        owner.w13 = owner.w97 ^ owner.w13;
        owner.w72 = owner.w101 & ~owner.w120;
        owner.w72 = owner.w113 ^ owner.w72;
        owner.w113 = owner.w130 & ~owner.w120;
        owner.w37 = owner.w101 & owner.w113;
        owner.w108 = owner.w113 ^ owner.w108;
        owner.w48 = owner.w113 | owner.w120;
        owner.w64 = owner.w101 & owner.w48;
        owner.w64 = owner.w97 ^ owner.w64;
        owner.w65 = owner.w101 & owner.w48;
        owner.w65 = owner.w130 ^ owner.w65;
        owner.w136 = owner.w135 & ~owner.w10;
        owner.w136 = owner.w15 ^ owner.w136;
        owner.w136 = owner.w86 | owner.w136;
        owner.w136 = owner.w116 ^ owner.w136;
        owner.w05 = owner.w136 ^ owner.w05;
        owner.w05 = owner.w05 & ~owner.w98;
        owner.w05 = owner.w81 ^ owner.w05;
        owner.w137 = owner.w05 ^ owner.w137;
        // (w137 & ~w103) ^ w103 equals w103 | w137: w137 = 0b0110 and w103 = 0b0011 give 0b0100 ^
        // 0b0011 = 0b0111. w81 and w136 take other relations of the pair and are narrowed by w18
        // later.
        owner.w05 = owner.w137 & ~owner.w103;
        owner.w05 = owner.w103 ^ owner.w05;
        owner.w81 = owner.w137 & ~owner.w103;
        owner.w136 = owner.w103 ^ owner.w137;
        owner.w116 = owner.w137 & owner.w103;
        // w135 with the w79-only bits (w10) cleared starts a chain through w127, w92 and w129 that
        // lands in w78; w78 is then split against w35 and w17 into the masks that follow.
        owner.w10 = owner.w135 & ~owner.w10;
        owner.w10 = owner.w58 ^ owner.w10;
        owner.w127 = owner.w10 ^ owner.w127;
        owner.w10 = owner.w92 & ~owner.w127;
        owner.w10 = owner.w129 ^ owner.w10;
        owner.w127 = owner.w92 & owner.w127;
        owner.w129 = owner.w07 ^ owner.w135;
        owner.w129 = owner.w129 & ~owner.w86;
        owner.w129 = owner.w84 ^ owner.w129;
        owner.w127 = owner.w129 ^ owner.w127;
        owner.w127 = owner.w127 & ~owner.w98;
        owner.w127 = owner.w10 ^ owner.w127;
        owner.w78 = owner.w127 ^ owner.w78;
        owner.w127 = owner.w35 | owner.w78;
        owner.w105 = owner.w127 ^ owner.w105;
        owner.w10 = owner.w127 & ~owner.w35;
        owner.w10 = owner.w17 | owner.w10;
        owner.w129 = owner.w78 & owner.w35;
        owner.w84 = owner.w17 | owner.w129;
        owner.w84 = owner.w127 ^ owner.w84;
        owner.w58 = owner.w17 | owner.w129;
        owner.w15 = owner.w35 & ~owner.w129;
        owner.w138 = owner.w15 ^ owner.w17;
        owner.w91 = owner.w78 ^ owner.w91;
        // w61 is reused as w78 ^ w35; it was read as its pre-call value in the w11 block above and
        // now selects for the w143/w144 block below.
        owner.w61 = owner.w78 ^ owner.w35;
        owner.w139 = owner.w17 | owner.w61;
        owner.w139 = owner.w129 ^ owner.w139;
        owner.w26 = owner.w61 & ~owner.w17;
        owner.w26 = owner.w127 ^ owner.w26;
        owner.w127 = owner.w78 & ~owner.w35;
        owner.w58 = owner.w127 ^ owner.w58;
        owner.w40 = owner.w127 & ~owner.w17;
        owner.w40 = owner.w35 ^ owner.w40;
        owner.w140 = owner.w127 & ~owner.w17;
        owner.w127 = owner.w127 & ~owner.w17;
        owner.w127 = owner.w61 ^ owner.w127;
        // w141 takes w123, is forced to 1 where w102 is 1, and takes w114; it then passes the w77
        // bits where w141 is 0 into w114 and on into w142.
        owner.w141 = owner.w123 ^ owner.w141;
        owner.w141 = owner.w102 | owner.w141;
        owner.w141 = owner.w114 ^ owner.w141;
        owner.w114 = owner.w77 & ~owner.w141;
        owner.w114 = owner.w126 ^ owner.w114;
        owner.w142 = owner.w114 ^ owner.w142;
        // w142 is applied by OR or AND-NOT to the earlier w11-block results (w67, w68, w69, w38,
        // w51, w71, w62, w50), w46 then ORs or clears them, and the outcomes accumulate into w36,
        // w18, w119 and w04.
        owner.w67 = owner.w142 | owner.w67;
        owner.w67 = owner.w34 ^ owner.w67;
        owner.w67 = owner.w46 | owner.w67;
        owner.w68 = owner.w142 | owner.w68;
        owner.w68 = owner.w73 ^ owner.w68;
        owner.w69 = owner.w142 | owner.w69;
        owner.w69 = owner.w39 ^ owner.w69;
        owner.w69 = owner.w69 & ~owner.w46;
        owner.w38 = owner.w38 & ~owner.w142;
        owner.w38 = owner.w66 ^ owner.w38;
        owner.w51 = owner.w142 | owner.w51;
        owner.w51 = owner.w70 ^ owner.w51;
        owner.w51 = owner.w46 | owner.w51;
        owner.w51 = owner.w38 ^ owner.w51;
        owner.w36 = owner.w51 ^ owner.w36;
        owner.w51 = owner.w36 | owner.w17;
        owner.w38 = owner.w111 & ~owner.w36;
        owner.w71 = owner.w142 | owner.w71;
        owner.w71 = owner.w22 ^ owner.w71;
        owner.w67 = owner.w71 ^ owner.w67;
        owner.w18 = owner.w67 ^ owner.w18;
        // w71, w22, w39, w73 and w34 all start as w20 & ~w18 and are used separately; w66 becomes
        // the w17 bits outside w20 & w18, and w67 the w134 bits outside w103 & ~w18.
        owner.w67 = owner.w103 & ~owner.w18;
        owner.w67 = owner.w134 & ~owner.w67;
        owner.w71 = owner.w20 & ~owner.w18;
        owner.w22 = owner.w20 & ~owner.w18;
        owner.w70 = owner.w20 & owner.w18;
        owner.w66 = owner.w20 & owner.w18;
        owner.w66 = owner.w17 & ~owner.w66;
        owner.w39 = owner.w20 & ~owner.w18;
        owner.w81 = owner.w18 & owner.w81;
        owner.w136 = owner.w136 & ~owner.w18;
        owner.w73 = owner.w20 & ~owner.w18;
        owner.w73 = owner.w73 & owner.w17;
        owner.w34 = owner.w20 & ~owner.w18;
        owner.w62 = owner.w62 & ~owner.w142;
        owner.w62 = owner.w32 ^ owner.w62;
        owner.w62 = owner.w46 | owner.w62;
        owner.w62 = owner.w68 ^ owner.w62;
        owner.w119 = owner.w62 ^ owner.w119;
        owner.w50 = owner.w50 & ~owner.w142;
        owner.w50 = owner.w57 ^ owner.w50;
        owner.w69 = owner.w50 ^ owner.w69;
        owner.w04 = owner.w69 ^ owner.w04;
        // w04, w02 and w09 form case masks here, and w12 decides in several places: x | w12 forces
        // a bit to 1 and x & ~w12 clears it before the next XOR. The results in w118, w122, w30,
        // w62, w69, w59, w50 and w54 are consumed by the w145 lines below.
        owner.w69 = owner.w04 & owner.w21;
        owner.w69 = owner.w69 & ~owner.w09;
        owner.w50 = owner.w21 ^ owner.w04;
        owner.w50 = owner.w09 | owner.w50;
        owner.w57 = owner.w04 & owner.w02;
        owner.w57 = owner.w59 ^ owner.w57;
        owner.w59 = owner.w57 & ~owner.w09;
        owner.w62 = owner.w04 & owner.w08;
        owner.w62 = owner.w09 | owner.w62;
        owner.w68 = owner.w04 & ~owner.w77;
        owner.w68 = owner.w55 ^ owner.w68;
        owner.w122 = owner.w68 ^ owner.w122;
        owner.w122 = owner.w122 & ~owner.w12;
        owner.w122 = owner.w69 ^ owner.w122;
        owner.w69 = owner.w04 & ~owner.w02;
        owner.w69 = owner.w55 ^ owner.w69;
        owner.w62 = owner.w69 ^ owner.w62;
        // (w04 & w02) ^ w02 equals w02 & ~w04: w04 = 0b1100 and w02 = 0b1010 give 0b1000 ^ 0b1010
        // = 0b0010, which is then ORed with w09.
        owner.w69 = owner.w04 & owner.w02;
        owner.w69 = owner.w02 ^ owner.w69;
        owner.w69 = owner.w09 | owner.w69;
        owner.w30 = owner.w04 & owner.w30;
        owner.w50 = owner.w30 ^ owner.w50;
        owner.w50 = owner.w50 | owner.w12;
        owner.w30 = owner.w04 & owner.w02;
        owner.w30 = owner.w21 ^ owner.w30;
        owner.w30 = owner.w30 & ~owner.w09;
        owner.w30 = owner.w57 ^ owner.w30;
        owner.w30 = owner.w30 & ~owner.w12;
        owner.w30 = owner.w62 ^ owner.w30;
        owner.w62 = owner.w09 | owner.w04;
        owner.w62 = owner.w12 & owner.w62;
        owner.w57 = owner.w04 & ~owner.w55;
        owner.w57 = owner.w02 ^ owner.w57;
        owner.w32 = owner.w09 | owner.w57;
        owner.w114 = owner.w04 & ~owner.w02;
        owner.w114 = owner.w09 | owner.w114;
        owner.w114 = owner.w57 ^ owner.w114;
        owner.w77 = owner.w04 & ~owner.w77;
        owner.w77 = owner.w21 ^ owner.w77;
        owner.w57 = owner.w04 & owner.w21;
        owner.w57 = owner.w130 ^ owner.w57;
        owner.w57 = owner.w09 | owner.w57;
        owner.w57 = owner.w68 ^ owner.w57;
        owner.w118 = owner.w57 ^ owner.w118;
        owner.w57 = owner.w04 & ~owner.w130;
        owner.w57 = owner.w55 ^ owner.w57;
        owner.w69 = owner.w57 ^ owner.w69;
        owner.w62 = owner.w69 ^ owner.w62;
        owner.w69 = owner.w12 | owner.w69;
        owner.w69 = owner.w114 ^ owner.w69;
        owner.w59 = owner.w57 ^ owner.w59;
        owner.w59 = owner.w59 | owner.w12;
        owner.w59 = owner.w77 ^ owner.w59;
        owner.w77 = owner.w04 & ~owner.w21;
        owner.w77 = owner.w02 ^ owner.w77;
        owner.w77 = owner.w77 & ~owner.w09;
        owner.w50 = owner.w77 ^ owner.w50;
        owner.w08 = owner.w04 & owner.w08;
        owner.w08 = owner.w21 ^ owner.w08;
        owner.w32 = owner.w08 ^ owner.w32;
        owner.w54 = owner.w32 ^ owner.w54;
        owner.w77 = owner.w141 & ~owner.w77;
        owner.w77 = owner.w126 ^ owner.w77;
        // w143 accumulates the w141 bits where w77 was 0, XORed with w126, and then selects, with
        // w144, w110, w61 and w63, the values that reach w25, w145, w146 and w147.
        owner.w143 = owner.w77 ^ owner.w143;
        owner.w42 = owner.w143 | owner.w42;
        owner.w42 = owner.w95 ^ owner.w42;
        owner.w42 = owner.w42 & owner.w14;
        owner.w58 = owner.w58 & ~owner.w143;
        owner.w58 = owner.w24 ^ owner.w58;
        owner.w74 = owner.w143 | owner.w74;
        owner.w74 = owner.w27 ^ owner.w74;
        // w27 = w144 & ~w143, and w24 = w144 & ~w27 equals w144 & w143: w144 = 0b1100 and w143 =
        // 0b1010 give w27 = 0b0100 and w24 = 0b1000.
        owner.w27 = owner.w144 & ~owner.w143;
        owner.w24 = owner.w144 & ~owner.w27;
        owner.w95 = owner.w63 | owner.w24;
        owner.w77 = owner.w110 | owner.w24;
        owner.w24 = owner.w110 | owner.w24;
        owner.w24 = owner.w61 & owner.w24;
        owner.w126 = owner.w27 & ~owner.w110;
        owner.w126 = owner.w27 ^ owner.w126;
        owner.w126 = owner.w61 & owner.w126;
        owner.w44 = owner.w44 & ~owner.w143;
        owner.w44 = owner.w06 ^ owner.w44;
        owner.w42 = owner.w44 ^ owner.w42;
        // w25 is updated here and immediately split against w90 and w35; w44 and w42 both end as
        // (w25 & ~w90) & w35.
        owner.w25 = owner.w42 ^ owner.w25;
        // (w25 | w90) ^ w90 equals w25 & ~w90: w25 = 0b0110 and w90 = 0b0011 give 0b0111 ^ 0b0011
        // = 0b0100.
        owner.w42 = owner.w25 | owner.w90;
        owner.w42 = owner.w90 ^ owner.w42;
        owner.w44 = owner.w42 & owner.w35;
        owner.w42 = owner.w42 & owner.w35;
        owner.w06 = owner.w35 & ~owner.w25;
        owner.w06 = owner.w89 & ~owner.w06;
        owner.w141 = owner.w25 | owner.w90;
        owner.w32 = owner.w141 & ~owner.w35;
        owner.w141 = owner.w35 | owner.w141;
        owner.w08 = owner.w143 ^ owner.w110;
        owner.w08 = owner.w61 & owner.w08;
        owner.w21 = owner.w143 & ~owner.w110;
        owner.w21 = owner.w144 ^ owner.w21;
        owner.w21 = owner.w61 & ~owner.w21;
        owner.w21 = owner.w144 ^ owner.w21;
        owner.w21 = owner.w63 | owner.w21;
        owner.w21 = owner.w126 ^ owner.w21;
        owner.w21 = owner.w21 & ~owner.w76;
        owner.w33 = owner.w143 | owner.w33;
        owner.w33 = owner.w26 ^ owner.w33;
        owner.w33 = owner.w14 & ~owner.w33;
        owner.w33 = owner.w58 ^ owner.w33;
        // w145 accumulates w33 and then selects among the w04 case results: x & ~w145 keeps a
        // value only outside w145 and w145 | x forces 1 inside it, before the XORs that land in
        // w99, w07 and w46.
        owner.w145 = owner.w33 ^ owner.w145;
        owner.w50 = owner.w50 & ~owner.w145;
        owner.w50 = owner.w62 ^ owner.w50;
        // w99 is written only here, after every read of it above, so all those reads saw its value
        // from before the call.
        owner.w99 = owner.w50 ^ owner.w99;
        owner.w118 = owner.w118 & ~owner.w145;
        owner.w118 = owner.w54 ^ owner.w118;
        owner.w07 = owner.w118 ^ owner.w07;
        owner.w118 = owner.w09 & ~owner.w145;
        owner.w122 = owner.w145 | owner.w122;
        owner.w122 = owner.w30 ^ owner.w122;
        owner.w46 = owner.w122 ^ owner.w46;
        owner.w59 = owner.w145 | owner.w59;
        owner.w59 = owner.w69 ^ owner.w59;
        // w59 is finished with an XOR against w14, set at the top of the method, rather than
        // accumulated into a field of its own.
        owner.w59 = owner.w59 ^ owner.w14;
        owner.w133 = owner.w133 & ~owner.w145;
        owner.w43 = owner.w143 | owner.w43;
        owner.w43 = owner.w87 ^ owner.w43;
        owner.w43 = owner.w43 & owner.w14;
        // w87 = w143 ^ w144 feeds w146; w69 and the new w146 then take w61 by XOR and by OR, and
        // w122 is reused as w143 & ~w144 for w30, w147, w54, w50 and w77.
        owner.w87 = owner.w143 ^ owner.w144;
        owner.w146 = owner.w87 ^ owner.w146;
        owner.w69 = owner.w146 ^ owner.w61;
        owner.w146 = owner.w61 | owner.w146;
        owner.w122 = owner.w143 & ~owner.w144;
        owner.w30 = owner.w122 ^ owner.w110;
        owner.w30 = owner.w30 ^ owner.w61;
        owner.w147 = owner.w122 ^ owner.w147;
        owner.w24 = owner.w147 ^ owner.w24;
        owner.w24 = owner.w24 & ~owner.w63;
        owner.w54 = owner.w122 & ~owner.w110;
        owner.w50 = owner.w122 & ~owner.w110;
        owner.w50 = owner.w27 ^ owner.w50;
        owner.w77 = owner.w122 ^ owner.w77;
        owner.w62 = owner.w61 & ~owner.w77;
        owner.w62 = owner.w50 ^ owner.w62;
        owner.w24 = owner.w62 ^ owner.w24;
        owner.w77 = owner.w61 & owner.w77;
        owner.w62 = owner.w143 & ~owner.w110;
        owner.w62 = owner.w27 ^ owner.w62;
        owner.w08 = owner.w62 ^ owner.w08;
        owner.w08 = owner.w08 & ~owner.w63;
        owner.w62 = owner.w143 & ~owner.w110;
        owner.w62 = owner.w61 & ~owner.w62;
        // The last steps build w50 = (w110 | w143) ^ w27 and end with w33 = w50 | w61; when mix
        // returns, each field holds whatever its last assignment left, scratch values included,
        // and a following call starts from exactly that state.
        owner.w50 = owner.w110 | owner.w143;
        owner.w50 = owner.w27 ^ owner.w50;
        owner.w33 = owner.w50 | owner.w61;
    }
}
