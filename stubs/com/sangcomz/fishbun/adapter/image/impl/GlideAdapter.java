// Stand-in for FishBun (com.sangcomz:fishbun, not served here): the Glide thumbnail loader FishBun's
// album screens use. The stand-in picks through the system's picker, which draws its own thumbnails,
// so this adapter only names the choice.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
