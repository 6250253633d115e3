/*
 * Changes slime behaviour on the server by registering five event listeners once at start-up; they
 * keep no shared state and each acts on its own. A load listener rescales maximum health by size,
 * sets knockback resistance, and adds long regeneration, plus strength from size 2 up. One damage
 * listener blocks mace hits by players on slimes of size 3 or more. Another gives players brief
 * slowness and weakness when such slimes hit them. Two death listeners turn small slimes killed by
 * fire into small magma cubes and spawn extra drops by size.
 */
package com.seltalix.slime_enhanced;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1589;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlimeEnhanced implements ModInitializer {

	// 模组 ID，用于日志和资源标识
	public static final String MOD_ID = "slime_enhanced";

	// 创建日志记录器，slime_enhanced
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * 模组初始化入口点
	 * 游戏启动时会自动调用此方法
	 */
	@Override
	public void onInitialize() {
		// 在日志中输出加载消息
		LOGGER.info("史莱姆强化模组已加载！");

		// ========== 事件1：史莱姆生成时设置属性 ==========
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			// 检查实体是否是史莱姆
			if (entity instanceof class_1621 slime) {
				// 获取史莱姆的体型
				int size = slime.method_7152();

				// 根据体型设置生命值
				double newHealth;
				String sizeName;
				// The size picks the new maximum health: 1 gives 8, 2 gives 32, and every other
				// value, including 0 or 4, falls to the default of 64, so all sizes from 3 up
				// share one value.
				switch(size) {
					case 1:
						newHealth = 8.0;
						sizeName = "小型";
						break;
					case 2:
						newHealth = 32.0;
						sizeName = "中型";
						break;
					default:
						newHealth = 64.0;
						sizeName = "大型";
						break;
				}

				// 获取生命值属性实例
				var healthAttr = slime.method_5996(class_5134.field_23716);

				// 确保属性存在
				if (healthAttr != null) {
					// 获取原始生命值（用于日志）
					double original = healthAttr.method_6201();

					// 设置生命值
					healthAttr.method_6192(newHealth);

					// 同步当前生命值（满血时：当前生命值 = 最大生命值）
					if (slime.method_6032() >= original) {
						// Current health is refilled only when it was at least the old base
						// maximum, so a full slime stays full while a hurt one keeps its health.
						// Example: with an old base of 16, a size-3 slime at 16 is set to 64, but
						// one at 10 stays at 10 under the new 64 maximum. On a later reload the
						// old base already equals the new value, so the same test keeps full
						// slimes full.
						slime.method_6033((float) newHealth);
					}

					// 输出日志（使用中文）
					LOGGER.info("史莱姆（{}）: 生命值 {} → {}", sizeName, original, newHealth);
				}

				// 设置击退抗性（所有体型都有）
				var knockbackAttr = slime.method_5996(class_5134.field_23718);
				// As with health, a missing attribute only skips this step; the effects below are
				// still added.
				if (knockbackAttr != null) {
					// 0.5 replaces the base value rather than adding to it, so repeated loads
					// leave it at 0.5.
					knockbackAttr.method_6192(0.5); // 50%抗性
					LOGGER.info("史莱姆（{}）获得 50% 击退抗性", sizeName);
				}

				// 给所有史莱姆添加常驻的再生效果（生命恢复 I）
				class_1293 regeneration = new class_1293(
						class_1294.field_5924,
						Integer.MAX_VALUE,  // 无限时间（实际是int的最大值）
						0,                   // 效果等级 0 = 等级 I
						false,               // 非环境效果
						false                // 不显示粒子和效果图标
				);
				// ENTITY_LOAD fires each time a slime enters a server world, including chunk
				// reloads. These values and effects are then applied again, and current health is
				// refilled to the new maximum only when it is full.
				slime.method_6092(regeneration);
				LOGGER.info("史莱姆（{}）获得常驻生命恢复 I 效果！", sizeName);

				// 给中型和大型史莱姆额外添加力量 II（永久）
				if (size >= 2) {
					// Only sizes 2 and above get strength; size 1 keeps just regeneration.
					class_1293 strength = new class_1293(
							class_1294.field_5910,
							Integer.MAX_VALUE,  // 无限时间
							1,                   // 效果等级 1 = 等级 II
							false,               // 非环境效果
							false                // 不显示粒子和图标
					);
					// As with regeneration, Integer.MAX_VALUE ticks is about 107 million seconds
					// (roughly 3.4 years) at 20 ticks per second, so in play the effect does not
					// run out.
					slime.method_6092(strength);
					LOGGER.info("史莱姆（{}）获得永久力量 II 效果！", sizeName);
				}
			}
		});

		// ========== 事件2：大型史莱姆免疫重锤伤害 ==========
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
			// 检查受击实体是否是史莱姆
			if (entity instanceof class_1621 slime) {
				// 获取史莱姆体型
				int size = slime.method_7152();

				// 只处理大型史莱姆（size >= 3）
				if (size >= 3) {
					// 获取伤害来源实体
					class_1297 attacker = source.method_5526();

					// 检查攻击者是否是玩家，且手持重锤（Mace）
					if (attacker instanceof class_1657 player) {
						// 获取玩家主手上的物品
						class_1799 heldItem = player.method_6047();

						// 判断物品是否是重锤（通过物品类型比较）
						if (heldItem.method_7909() == class_1802.field_49814) {
							// 是大型史莱姆且是重锤攻击，取消伤害
							LOGGER.info("大型史莱姆免疫重锤伤害！");
							// Returning false cancels this hit entirely. The test reads the
							// player's main hand at the moment of damage, not the kind of damage,
							// and only for slimes of size 3 or more; every other case falls
							// through to true.
							return false; // 返回false表示取消伤害
						}
					}
				}
			}
			// 其他情况正常处理伤害
			return true;
		});

		// ========== 事件3：小型史莱姆死于火焰时变成小型岩浆怪 ==========
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
			// 检查死亡的实体是否是史莱姆
			if (entity instanceof class_1621 slime) {
				// 确保是在服务器世界中
				if (entity.method_37908() instanceof class_3218 world) {
					// 获取史莱姆的体型
					int size = slime.method_7152();

					// 只处理小型史莱姆（size == 1）
					if (size == 1) {
						// 检查伤害类型是否为火焰相关
						boolean isFireDamage = source.method_49708(class_8111.field_42335) ||
								source.method_49708(class_8111.field_42337) ||
								source.method_49708(class_8111.field_42338) ||
								source.method_49708(class_8111.field_42339);

						// 如果是火焰伤害
						if (isFireDamage) {
							// 创建岩浆怪实体（类型：岩浆怪）
							class_1589 magmaCube = new class_1589(class_1299.field_6102, world);

							// 设置岩浆怪的体型为最小的（1）
							magmaCube.method_7161(1, true);

							// 设置岩浆怪的位置与史莱姆死亡位置相同
							magmaCube.method_5814(
									slime.method_23317(),
									slime.method_23318(),
									slime.method_23321()
							);

							// 在世界中生成岩浆怪
							world.method_8649(magmaCube);

							// 输出日志
							LOGGER.info("小型史莱姆被火焰杀死，变成小型岩浆怪！");
						}
					}
				}
			}
		});

		// ========== 事件4：史莱姆死亡时掉落额外物品 ==========
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
			// 检查死亡的实体是否是史莱姆
			if (entity instanceof class_1621 slime && !(entity instanceof class_1589)) {
				// 确保是在服务器世界中
				if (entity.method_37908() instanceof class_3218 world) {
					// 获取史莱姆的体型
					int size = slime.method_7152();

					// 获取史莱姆死亡位置
					class_243 pos = slime.method_19538();

					// 根据体型掉落不同物品
					if (size >= 3) {
						// 大型史莱姆：有20%几率掉落粘液块
						// 随机数取值范围为0.0-1.0
						if (world.field_9229.method_43057() < 0.2f) {
							// 创建粘液块物品堆（1个）
							class_1799 slimeBlock = new class_1799(class_1802.field_8828, 1);

							// 在史莱姆死亡位置生成掉落物实体
							class_1542 itemEntity = new class_1542(
									world,
									pos.field_1352,
									pos.field_1351,
									pos.field_1350,
									slimeBlock
							);

							// 将掉落物添加到世界中
							world.method_8649(itemEntity);

							// 输出日志（中文）
							LOGGER.info("大型史莱姆死亡，掉落粘液块！");
						}
					} else if (size == 2) {
						// 中型史莱姆：100%额外掉落一个粘液球
						class_1799 slimeBall = new class_1799(class_1802.field_8777, 1);

						// Medium and small slimes get one slime ball as a separate item entity at
						// the death position. Sizes below 1 match no branch and get nothing extra.
						// For size 3 and up, a float below 0.2 from the world's random source
						// gives a 20% chance of a slime block.
						class_1542 itemEntity = new class_1542(
								world,
								pos.field_1352,
								pos.field_1351,
								pos.field_1350,
								slimeBall
						);

						world.method_8649(itemEntity);
						LOGGER.info("中型史莱姆死亡，额外掉落粘液球！");
					} else if (size == 1) {
						// 小型史莱姆：100%额外掉落一个粘液球
						class_1799 slimeBall = new class_1799(class_1802.field_8777, 1);

						// Size 1 repeats the size-2 drop. A small slime killed by fire also spawns
						// a magma cube from the other death listener, since both listeners run for
						// the same death.
						class_1542 itemEntity = new class_1542(
								world,
								pos.field_1352,
								pos.field_1351,
								pos.field_1350,
								slimeBall
						);

						world.method_8649(itemEntity);
						LOGGER.info("小型史莱姆死亡，额外掉落粘液球！");
					}
				}
			}
		});

		// ========== 事件5：史莱姆攻击玩家时造成负面效果 ==========
		// 使用 ALLOW_DAMAGE 事件来检测史莱姆对玩家的攻击
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
			// 检查受击实体是否是玩家
			if (entity instanceof class_1657 player) {
				// 获取伤害来源实体（攻击者）
				class_1297 attacker = source.method_5526();

				// 检查攻击者是否是史莱姆
				if (attacker instanceof class_1621 slime) {
					// 获取史莱姆体型
					int size = slime.method_7152();

					// 只处理大型史莱姆（size >= 3）
					if (size >= 3) {
						// 给玩家添加缓慢 I 效果（1秒 = 20刻）
						player.method_6092(new class_1293(
								class_1294.field_5909,
								20,      // 持续20刻（1秒）
								0,       // 等级 0 = 缓慢 I
								false,   // 非环境效果
								true     // 显示粒子和效果图标
						));

						// 给玩家添加虚弱 I 效果
						player.method_6092(new class_1293(
								class_1294.field_5911,
								20,      // 持续20刻（1秒）
								0,       // 等级 0 = 虚弱 I
								false,   // 非环境效果
								true     // 显示粒子和效果图标
						));

						// 输出日志
						LOGGER.info("大型史莱姆攻击玩家 {}，造成缓慢 I + 虚弱 I！", player.method_5477().getString());
					}
				}
			}

			// 返回true允许伤害正常处理（不取消）
			return true;
		});

		// Reached once all five listeners are registered; the listeners themselves run later, on
		// each matching server event. The player-debuff listener always returns true, so it adds
		// its 20-tick effects without ever cancelling the hit.
		LOGGER.info("史莱姆强化完成！");
	}
}
