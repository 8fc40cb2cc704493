package ru.mibevia.numbers.car.info.grabber.service

import base.BaseService

import carinfo.CarInfo

/**
 * CarInfo is passed both as the type argument and as the runtime class token.
 */
class CarInfoGrabberService : BaseService<CarInfo>(CarInfo::class)
