/*
 * Translates a numeric id into a readable label listing the service parts it carries. The
 * constructor registers every integer key from 0 through 176 exactly once in the inherited
 * ValueMapDecoder table, so the whole table is in place before any lookup. Many keys share the
 * label Idle, so the mapping only works one way: a decoded label does not identify a single key.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class UeRcIdDecoder extends ValueMapDecoder {
    /**
     * Takes no arguments, so every instance holds the same table built from fixed literals.
     */
    public UeRcIdDecoder() {
        // Key 0 is labelled Idle, the same text reused for every key without a combination label
        // in the 81 to 175 range, so a decoded Idle can come from any of them.
        register(0, "Idle");
        // Keys 1 to 80 run without gaps, each with its own literal label made of parts joined by
        // +.
        register(1, "SRB (13.6/13.6)");
        register(2, "Conv. CS speech 12.2");
        register(3, "Conv. CS unkn (64/64)");
        register(4, "Interact. PS (RACH/FACH)");
        register(5, "Interact. PS (64/64)");
        register(6, "Interact. PS (64/128)");
        register(7, "Interact. PS (64/384)");
        register(8, "Stream. CS unkn. (57.6/57.6)");
        register(9, "Conv. CS speech 12.2 + Interact. PS (0/0)");
        register(10, "Conv. CS speech 12.2 + Interact. PS (64/64)");
        // Differs from key 1 only by a preconfigured suffix; 2 and 12, 40 and 41, and 94 and 95
        // pair the same way, each pair being two separate keys.
        register(11, "SRB (13.6/13.6), preconfigured");
        register(12, "Conv. CS speech 12.2 , preconfigured");
        register(13, "Stream. PS (16/64) + Interact. PS (8/8)");
        register(14, "Conv. CS unkn (64/64) + Interact. PS (8/8)");
        register(15, "Interact. PS (64/HS)");
        register(16, "Interact. PS (384/HS)");
        register(17, "Stream. PS (16/128) + Interact. PS (8/8)");
        register(18, "Interact. PS (128/128)");
        register(19, "Conv. CS speech 12.2 + Interact. PS (64/HS)");
        register(20, "Conv. CS speech 12.2 + Interact. PS (384/HS)");
        register(21, "Interact. PS (URA/URA)");
        register(22, "Stream. PS (128/16) + Interact. PS (8/8)");
        register(23, "Conv. CS speech 12.2 + Stream. PS (128/16) + Interact. PS (8/8)");
        register(24, "Conv. CS speech 12.2 + Stream. PS (16/128) + Interact. PS (8/8)");
        register(25, "Interact. PS (EUL/HS)");
        // A prefix such as 2* stands before a repeated part; keys 5, 26 and 74 carry the same
        // Interact. PS (64/64) part with no prefix, 2* and 3*.
        register(26, "2* Interact. PS (64/64)");
        register(27, "Conv. CS speech 12.2 + 2* Interact. PS (64/64)");
        register(28, "Interact. PS (128/64)");
        register(29, "Interact. PS (384/64)");
        register(30, "Interact. PS (384/128)");
        register(31, "Interact. PS (128/384)");
        register(32, "Interact. PS (384/384)");
        // Capitalisation varies between entries (speech here, Speech from key 40 on) because each
        // literal is registered exactly as written.
        register(33, "Conv. CS speech (7.95/7.95)");
        register(34, "Conv. CS speech (5.9/5.9)");
        register(35, "Conv. CS speech (4.75/4.75)");
        register(36, "Conv. CS speech 12.2 + Interact. PS (64/128)");
        register(37, "Conv. CS speech 12.2 + Interact. PS (128/64)");
        register(38, "Conv. CS speech 12.2 + Interact. PS (64/384)");
        register(39, "2* Interact. PS (64/128)");
        register(40, "Conv. CS Speech (12.65, 8.85, 6.60)");
        register(41, "Conv. CS Speech (12.65, 8.85, 6.60), preconfigured");
        register(42, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (0/0)");
        register(43, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (64/64)");
        register(44, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (64/128)");
        register(45, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (128/64)");
        register(46, "Stream. PS (128/HS) + Interact. PS (8/HS)");
        register(47, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (64/HS)");
        register(48, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (384/HS)");
        register(49, "Conv. CS Speech 12.2 + Stream. PS (128/HS) + Interact. PS (8/HS)");
        register(50, "Conv. CS Speech (12.65, 8.85, 6.60) + Stream. PS (16/128) +  Interact. PS (8/8)");
        register(51, "Conv. CS Speech (12.65, 8.85, 6.60) + 2*Interact. PS (64/64)");
        register(52, "Interact. PS (128/HS)");
        register(53, "Interact. PS (16/HS)");
        register(54, "2* Interact. PS (64/HS)");
        register(55, "2* Interact. PS (128/HS)");
        register(56, "2* Interact. PS (384/HS)");
        register(57, "Conv. CS Speech 12.2 + 2* Interact. PS (64/HS)");
        register(58, "Conv. CS Speech 12.2 + 2* Interact. PS (128/HS)");
        register(59, "Conv. CS Speech 12.2 + 2* Interact. PS (384/HS)");
        register(60, "Conv. CS Speech 12.2 + Interact. PS (128/HS)");
        register(61, "Conv. CS Speech 12.2 + 3* Interact. PS (64/HS)");
        register(62, "2* Interact. PS (EUL/HS)");
        register(63, "Stream. PS (16/HS) + 2* Interact. PS (64/HS)");
        register(64, "Conv. CS Speech 12.2 + Stream. PS (16/HS) + 2*Interact. PS (64/HS)");
        register(65, "Conv. CS Speech 12.2 + Stream. PS (128/HS) + 2*Interact. PS (64/HS)");
        register(66, "3* Interact. PS (64/HS)");
        register(67, "Interact. PS (16/16)");
        register(68, "Interact. PS (16/64)");
        register(69, "Interact. PS (64/16)");
        // Key 70 carries the literal label Dummy instance rather than a service combination, while
        // still sitting inside the gap-free 1 to 80 run.
        register(70, "Dummy instance");
        register(71, "Conv. CS Speech 12.2 + 3* Interact. PS (64/64)");
        register(72, "Stream. PS (16/HS) + Interact. PS (8/HS)");
        register(73, "Stream. PS (32/HS) + Interact. PS (8/HS)");
        register(74, "3* Interact. PS (64/64)");
        register(75, "Stream. PS (128/HS) + 2*Interact. PS (64/HS)");
        register(76, "Conv. CS Speech 12.2 + 2* Interact. PS (128/128)");
        register(77, "Conv. CS Speech 12.2 + Stream. PS (16/HS) + Interact. PS (8/HS)");
        register(78, "Conv. CS Speech 12.2 + Stream. PS (32/HS) + Interact. PS (8/HS)");
        // Keys 79 and 80 end the contiguous combination run; both add an SRB (3.4/3.4) part, the
        // same text that keys 94 and 95 name on their own.
        register(79, "Conv. CS speech (5.9, 4.75/5.9, 4.75) + SRB (3.4/3.4)");
        register(80, "Conv. CS speech (5.9, 4.75/5.9, 4.75) + Interact. PS (0/0) + SRB (3.4/3.4)");
        // From 81 on, keys without a combination label are filled with Idle so the range up to 176
        // has no holes: 81 to 93 here, then 96 to 112, 114 to 122, 130 to 143 and 145 to 175.
        register(81, "Idle");
        register(82, "Idle");
        register(83, "Idle");
        register(84, "Idle");
        register(85, "Idle");
        register(86, "Idle");
        register(87, "Idle");
        register(88, "Idle");
        register(89, "Idle");
        register(90, "Idle");
        register(91, "Idle");
        register(92, "Idle");
        register(93, "Idle");
        // Keys 94 and 95 interrupt the Idle block with an SRB-only label and its preconfigured
        // form.
        register(94, "SRB (3.4/3.4)");
        register(95, "SRB (3.4/3.4), preconfigured");
        register(96, "Idle");
        register(97, "Idle");
        register(98, "Idle");
        register(99, "Idle");
        register(100, "Idle");
        register(101, "Idle");
        register(102, "Idle");
        register(103, "Idle");
        register(104, "Idle");
        register(105, "Idle");
        register(106, "Idle");
        register(107, "Idle");
        register(108, "Idle");
        register(109, "Idle");
        register(110, "Idle");
        register(111, "Idle");
        register(112, "Idle");
        // Key 113 is the only non-Idle entry between 96 and 122.
        register(113, "Conv. CS Speech (12.2, 7.95, 5.9, 4.75) + Interact. PS (16/HS)");
        register(114, "Idle");
        register(115, "Idle");
        register(116, "Idle");
        register(117, "Idle");
        register(118, "Idle");
        register(119, "Idle");
        register(120, "Idle");
        register(121, "Idle");
        register(122, "Idle");
        // Keys 123 to 129 form a second contiguous combination block; 128 is the only one of them
        // without a speech part.
        register(123, "Conv. CS Speech 12.2  + Interact. PS (EUL/HS) + SRB (3.4/3.4)");
        register(124, "Conv. CS Speech 12.2  + 2 * Interact. PS (EUL/HS) + SRB (3.4/3.4)");
        register(125, "Conv. CS Speech 12.2  + 3 *  Interact. PS (EUL/HS) + SRB (3.4/3.4)");
        register(126, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (EUL/HS) + SRB (3.4/3.4)");
        register(127, "Conv. CS Speech (12.65, 8.85, 6.60) + 2* Interact. PS (EUL/HS) + SRB (3.4/3.4)");
        register(128, "3 *  Interact. PS (EUL/HS)");
        register(129, "Conv. CS Speech (12.65, 8.85, 6.60) + 3* Interact. PS (EUL/HS) + SRB (3.4/3.4)");
        register(130, "Idle");
        register(131, "Idle");
        register(132, "Idle");
        register(133, "Idle");
        register(134, "Idle");
        register(135, "Idle");
        register(136, "Idle");
        register(137, "Idle");
        register(138, "Idle");
        register(139, "Idle");
        register(140, "Idle");
        register(141, "Idle");
        register(142, "Idle");
        register(143, "Idle");
        // Key 144 is the only non-Idle entry between 130 and 175, with the same Interact. PS
        // (16/HS) part as key 113 but a different speech part.
        register(144, "Conv. CS Speech (12.65, 8.85, 6.60) + Interact. PS (16/HS)");
        register(145, "Idle");
        register(146, "Idle");
        register(147, "Idle");
        register(148, "Idle");
        register(149, "Idle");
        register(150, "Idle");
        register(151, "Idle");
        register(152, "Idle");
        register(153, "Idle");
        register(154, "Idle");
        register(155, "Idle");
        register(156, "Idle");
        register(157, "Idle");
        register(158, "Idle");
        register(159, "Idle");
        register(160, "Idle");
        register(161, "Idle");
        register(162, "Idle");
        register(163, "Idle");
        register(164, "Idle");
        register(165, "Idle");
        register(166, "Idle");
        register(167, "Idle");
        register(168, "Idle");
        register(169, "Idle");
        register(170, "Idle");
        register(171, "Idle");
        register(172, "Idle");
        register(173, "Idle");
        register(174, "Idle");
        register(175, "Idle");
        // Key 176 is the highest registered id; nothing here registers larger values, so an id of
        // 177 or above has no label in this table.
        register(176, "Conv. CS Speech (5.9, 4.75/5.9,4.75)  +  Interact. PS (EUL/HS) + SRB (3.4/3.4)");
    }
}
