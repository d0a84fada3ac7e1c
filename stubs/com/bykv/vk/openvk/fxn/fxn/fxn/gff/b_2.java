// Stand-in for a Pangle SDK class (not served here): the render surface
// handed to its player; its type only.
package com.bykv.vk.openvk.fxn.fxn.fxn.gff;

public class b_2 {
}
