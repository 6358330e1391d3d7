/*
 * Declares a closed set of singleton host channels, each pairing a channel identifier string with
 * a Chinese display name. The class is sealed and every subtype is an object, so a `when` over
 * HostChannel can be exhaustive and instances compare by identity. Nothing here maps a string back
 * to an object, lists the entries, or enforces unique channel strings.
 */
package com.talrabex.music.open.sdk.api.config

/**
 * Both properties are fixed by each object's supertype call and are read-only. channel holds ASCII
 * identifiers, some of them hyphenated, and chineseName holds a display label.
 */
sealed class HostChannel(val channel: String, val chineseName: String) {
  /**
   * 示例渠道
   */
  object Test : HostChannel("Test", "Demo 渠道")

  /**
   * 默认渠道
   */
  object Default : HostChannel("Default", "默认渠道")

  /**
   * Object names resemble the channel strings but do not always equal them: hyphens are dropped,
   * and casing differs in some entries. Read channel rather than deriving it from the class name.
   */
  object BYD : HostChannel("BYD", "比亚迪汽车")
  object Geely: HostChannel("Geely", "吉利汽车")
  object Changan: HostChannel("Changan", "长安汽车")
  object Chery: HostChannel("Chery", "奇瑞汽车")
  object GreatWall: HostChannel("GreatWall", "长城汽车")
  object SGMW: HostChannel("SGMW", "上汽通用五菱")
  object SAICVolkswagen: HostChannel("SAIC-Volkswagen", "上汽大众")
  object FAWVolkswagen: HostChannel("FAW-Volkswagen", "一汽大众")
  object GACToyota: HostChannel("GAC-Toyota", "广汽丰田")
  object FAWToyota : HostChannel("FAW-Toyota", "一汽丰田")
  object SAICGM : HostChannel("SAIC-GM", "上汽通用")
  object DongfengYipai : HostChannel("Dongfeng-Yipai", "东风奕派")
  object DongfengNissan : HostChannel("Dongfeng-Nissan", "东风日产")
  object GACHonda : HostChannel("GAC-Honda", "广汽本田")
  object GACHondaJiDou : HostChannel("GAC-Honda-JiDou", "广汽本田-极豆")
  object DongfengHonda : HostChannel("Dongfeng-Honda", "东风本田")
  object BeijingBenz : HostChannel("Beijing-Benz", "北京奔驰")
  object BrillianceBMW : HostChannel("Brilliance-BMW", "华晨宝马")
  object SAICPassenger : HostChannel("SAIC-Passenger", "上汽乘用车")
  object GACAion : HostChannel("GAC-AION", "广汽埃安")
  object GACYunzhenji : HostChannel("GAC-Yunzhenji", "广汽-云真机")
  object LiAuto : HostChannel("LiAuto", "理想汽车")
  object NIO : HostChannel("NIO", "蔚来")
  object Xpeng : HostChannel("Xpeng", "小鹏汽车")
  object Leapmotor : HostChannel("Leapmotor", "零跑汽车")
  object LeapmotorA12 : HostChannel("Leapmotor-A12", "零跑汽车3.0以及3.5架构")
  object LeapmotorD19 : HostChannel("Leapmotor-D19", "零跑汽车3.5+架构")
  object Neta : HostChannel("Neta", "哪吒汽车")
  object AITO : HostChannel("AITO", "问界")
  object Zeeker : HostChannel("Zeeker", "极氪")
  object Voyah : HostChannel("Voyah", "岚图")
  object Deepal : HostChannel("Deepal", "深蓝")
  object Qiyuan : HostChannel("Qiyuan", "启源")
  object XiaomiAuto : HostChannel("Xiaomi-Auto", "小米汽车")
  object Denza : HostChannel("Denza", "腾势")
  object Toyota : HostChannel("Toyota", "丰田")
  object VolkswagenGroup : HostChannel("Volkswagen-Group", "大众集团")
  object HyundaiKia : HostChannel("HyundaiKia", "现代起亚")
  /**
   * This entry and the next use the previous entry's channel as a prefix followed by a hyphenated
   * suffix. All three are distinct values, so exact string comparison never treats a sub-entry as
   * its parent.
   */
  object HyundaiKiaHyundai : HostChannel("HyundaiKia-Hyundai", "现代")
  object HyundaiKiaKia : HostChannel("HyundaiKia-Kia", "起亚")
  object Stellantis : HostChannel("Stellantis", "斯特兰蒂斯")
  object GeneralMotors : HostChannel("General-Motors", "通用汽车")
  object Ford : HostChannel("Ford", "福特")
  object Honda : HostChannel("Honda", "本田")
  object Huawei : HostChannel("Huawei", "华为")
  object HuaweiHarmonyOs : HostChannel("Huawei-HarmonyOS", "华为HarmonyOS")
  object HuaweiYinwang: HostChannel("Huawei-Yinwang", "华为引望")
  object Nissan: HostChannel("Nissan", "日产")
  object MercedesBenz: HostChannel("Mercedes-Benz", "梅赛德斯-奔驰集团")
  object BMWGroup: HostChannel("BMW-Group", "宝马集团")
  object Suzuki : HostChannel("Suzuki", "铃木")
  object RenaultGroup: HostChannel("Renault-Group", "雷诺集团")
  object Tesla: HostChannel("Tesla", "特斯拉")
  object TataMotors: HostChannel("Tata-Motors", "塔塔汽车")
  object Volvo: HostChannel("Volvo", "沃尔沃汽车")
  object Mazda: HostChannel("Mazda", "马自达")
  object Porsche: HostChannel("Porsche", "保时捷")
  object Audi: HostChannel("Audi", "奥迪")
  object SAICAudiAsterix: HostChannel("SAIC-Audi-Asterix", "上汽奥迪Asterix")
  object SAICAudiHCP3: HostChannel("SAIC-Audi-HCP3", "上汽奥迪HCP3")
  object FAWAudiAsterix: HostChannel("FAW-Audi-Asterix", "一汽奥迪Asterix")
  object FAWAudiHCP3: HostChannel("FAW-Audi-HCP3", "一汽奥迪HCP3")
  object Chevrolet: HostChannel("Chevrolet", "雪佛兰")
  object Cadillac: HostChannel("Cadillac", "凯迪拉克")
  object Buick: HostChannel("Buick", "别克")
  /**
   * Here channel and chineseName hold the same text, so chineseName is not guaranteed to contain
   * Chinese characters.
   */
  object GMC: HostChannel("GMC", "GMC")
  object LandRover: HostChannel("Land-Rover", "路虎")
  object Jeep: HostChannel("Jeep", "吉普")
  object Peugeot: HostChannel("Peugeot", "标致")
  object Citroen: HostChannel("Citroen", "雪铁龙")
  object Lexus: HostChannel("Lexus", "雷克萨斯")
  object Acura: HostChannel("Acura", "讴歌")
  object Infiniti: HostChannel("Infiniti", "英菲尼迪")
  object MINI : HostChannel("MINI", "MINI")
  object Seres: HostChannel("Seres", "赛力斯")
  object Paco: HostChannel("Paco", "帕科")
  object SAICRoewe: HostChannel("SAIC-Roewe", "上汽荣威")
}
